/*
 * Builds the profile editing form as a callable Compose block that emits into a caller's
 * ColumnScope. The constructor takes the edit mode, the photo upload state and one text and error
 * MutableState pair per field, and invoke reads them on each recomposition, so the caller owns and
 * updates them. The mode picks the content: FillBasicInfo adds a heading and subtitle, EditProfile
 * adds name and last name fields, and the nickname and about fields appear in either mode. The
 * header area shows a spinner while the upload is Loading and otherwise shows the profile header
 * with any uploaded photo.
 */
package app.profile.edit

import account.ui.ProfileHeader
import account.ui.ProfileMode
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import attachment.AttachmentResponse
import com.quasavik.androidapp.R
import app.design.ColorPalette
import app.validation.InputFieldType
import app.ui.inputtext.InputText
import profileedit.EditProfileFragment
import app.ui.progress.spinner
import app.result.NetworkResult
import app.ui.validation.InputError

/**
 * Each text state is paired with its error state. Both are handed to InputText and to the field's
 * change handler, so this class itself never writes them.
 */
class ProfileEditContent(private val mode: EditProfileFragment.EditMode,
                              private val state: State<NetworkResult<AttachmentResponse>?>,
                              private val onFinish: () -> Unit,
                              private val nameText: MutableState<String>,
                              private val nameError: MutableState<InputError?>,
                              private val lastNameText: MutableState<String>,
                              private val lastNameError: MutableState<InputError?>,
                              private val nicknameText: MutableState<String>,
                              private val nicknameError: MutableState<InputError?>,
                              private val aboutText: MutableState<String>,
                              private val aboutError: MutableState<InputError?>) {
    /**
     * It is an operator so callers can write content(this) inside a Column. The scope is needed
     * because align is only reachable through ColumnScope.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        if (mode == EditProfileFragment.EditMode.FillBasicInfo){
            Text(modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = R.string.tell_us_more_about_yourself),
                color = ColorPalette.colorWhite,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )

            Text(modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp)
                .padding(bottom = 16.dp),
                text = "Add a profile photo and write a short bio to let people know who you are",
                fontSize = 17.sp,
                color = ColorPalette.colorYellow
            )
        }

        // While the upload is Loading, a centred 80 dp box with a spinner stands in for the
        // header.
        if (state.value is NetworkResult.Loading){
            with(scope) { Modifier.size(80.dp).align(Alignment.CenterHorizontally) }.also { m ->
                Box(m){
                    spinner(Modifier.align(Alignment.Center))
                }
            }
        } else {
            // The safe cast yields null for a null state or for any result that is not Success, so
            // the header then gets no current photo.
            val urlPhotoDisplay = (state.value as? NetworkResult.Success<AttachmentResponse?>)?.data?.urls?.displayUrl
            // remember keyed on onFinish keeps one back-click lambda across recompositions and
            // builds a new one only when onFinish changes.
            ProfileHeader(modifier = with(scope) { Modifier.align(Alignment.CenterHorizontally) },
                mode = ProfileMode.EDIT_PROFILE,
                currentPhoto = urlPhotoDisplay,
                canEdit = true,
                onBackClicked = remember(onFinish) { { onFinish() } })
        }

        if (mode == EditProfileFragment.EditMode.EditProfile){
            // remember is keyed on both MutableState instances, so each handler is rebuilt only if
            // the caller passes new state objects.
            InputText(fieldType = InputFieldType.NAME,
                text = nameText,
                onTextChangeListener = remember(nameText, nameError) { NameChangeHandler(nameText,nameError) },
                errorState = nameError,
                modifier = Modifier.padding(top = 24.dp).padding(horizontal = 16.dp))

            InputText(fieldType = InputFieldType.LAST_NAME,
                text = lastNameText,
                onTextChangeListener = remember(lastNameText, lastNameError) { LastNameChangeHandler(lastNameText,lastNameError) },
                errorState = lastNameError,
                modifier = Modifier.padding(top = 16.dp).padding(horizontal = 16.dp))
        }

        // The nickname and about fields are shown in every mode.
        InputText(fieldType = InputFieldType.NICKNAME,
            text = nicknameText,
            onTextChangeListener = remember(nicknameText, nicknameError) { NicknameChangeHandler(nicknameText,nicknameError) },
            errorState = nicknameError,
            modifier = Modifier.padding(top = 16.dp).padding(horizontal = 16.dp))

        InputText(fieldType = InputFieldType.ABOUT,
            text = aboutText,
            onTextChangeListener = remember(aboutText, aboutError) { AboutChangeHandler(aboutText,aboutError) },
            errorState = aboutError,
            modifier = Modifier.padding(top = 16.dp).padding(horizontal = 16.dp))

        // The hint under the about field passes 1130 as the string's format argument.
        Text(modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.edit_profile_about_text, 1130),
            color = ColorPalette.colorRed,
            fontSize = 11.sp)
    }

}
