/*
 * Editor screen for a user profile that reads and writes state owned by its caller. It passes
 * userData and the ProfileScreenLambda spinner to showSingleState, and the content lambda receives
 * a loaded profile. On each pass that lambda records the profile in oldUserData and registers its
 * avatar in attachmentsList. It also copies the user info into the text states and lays out
 * ProfileEditContent inside a scrollable surface.
 */
package app.profile.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.result.NetworkResult
import app.ui.filepicker.AttachmentUri
import app.ui.singletons.showSingleState
import app.ui.surface.ScrollableSurface
import app.ui.validation.InputError
import app.user.UserResponse
import attachment.AttachmentResponse
import profileedit.EditProfileFragment

@Composable
fun ProfileEditorScreen(
    oldUserData: MutableState<UserResponse?>,
    userData: State<NetworkResult<UserResponse>?>,
    firstNameText: MutableState<String>,
    lastNameText: MutableState<String>,
    nickNameText: MutableState<String>,
    aboutText: MutableState<String>,
    onAvatarTap: () -> Unit = {},
    firstNameError: MutableState<InputError?>,
    lastNameError: MutableState<InputError?>,
    nickNameError: MutableState<InputError?>,
    attachmentsList: SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>,
    avatarLoadState: State<NetworkResult<AttachmentResponse>?>,
    screenType: EditProfileFragment.EditMode,
    oldAboutText: MutableState<String>,
    aboutError: MutableState<InputError?>
) {

    showSingleState(userData, ProfileScreenLambda) { profile ->
        // initialize properties

        //set old data
        oldUserData.value = profile
        // Adds the existing avatar under a Remote key with a ready Success state, so it shows as
        // already uploaded. This runs on every recomposition, and put replaces the entry for an
        // equal key.
        profile.firstAvatar?.let { avatar ->
            val attachmentUri = AttachmentUri.Remote(avatar)
            val state = mutableStateOf<NetworkResult<AttachmentResponse>>(NetworkResult.Success(avatar))
            attachmentsList.put(attachmentUri, state)
        }

        // Keyed on profile, so the fields are refilled only when a different profile arrives and
        // typed edits survive ordinary recomposition. Null values become empty strings.
        LaunchedEffect(profile) {
            firstNameText.value = profile.userInfo.firstName ?: ""
            lastNameText.value = profile.userInfo.lastName ?: ""
            nickNameText.value = profile.userInfo.nickname ?: ""
            aboutText.value = profile.userInfo.about ?: ""
        }

        ScrollableSurface(Modifier.padding(vertical = 24.dp)) {
            // ProfileEditContent returns a function, which is called at once with the surface's
            // receiver scope.
            ProfileEditContent(
                screenType,
                avatarLoadState,
                onAvatarTap,
                firstNameText,
                firstNameError,
                lastNameText,
                lastNameError,
                nickNameText,
                nickNameError,
                aboutText,
                aboutError,
            )(this)
        }
    }
}
