/*
 * Renders a green-backed box holding one save button for profile editing. Each click first posts
 * an analytics event chosen by screen type, then either saves or validates depending on the click
 * argument's active flag. The isSaving flag disables the button once a save starts. On save, only
 * fields that differ from the value held in avatarError go to updateProfile inside a coroutine
 * from ViewModelLauncher. The result reaches OnSuccessHandler or OnErrorHandler through a
 * MutableLiveData observed on the fragment.
 */
package profileedit

import analytics.AnalyticsEvent
import androidx.activity.p_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.R
import app.content.Button
import app.design.ColorPalette
import app.design.IconSizes
import extensions.observeLiveData
import app.feed2.postActionsToActivity
import profileedit.EditProfileFragment.EditMode as ScreenType
import app.resources.StringResource
import app.result.NetworkResult
import app.ui.validation.validateRequired
import app.viewmodel.ViewModelLauncher

@Composable
fun EditProfileScreen(viewModel: EditProfileFragment) {
    // remember keeps the flag across recompositions. It is set true only just before a request,
    // and nothing in this function sets it back; it is handed to both result handlers instead.
    val isSaving = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .background(ColorPalette.colorGreen, RectangleShape)
    ) {
        // derivedStateOf recomputes enabled only when isSaving changes, so the button turns off
        // once a save begins and a second click cannot start another request while the first is
        // pending.
        val enabled = remember {
            derivedStateOf { !isSaving.value }
        }
        Button(
            text = StringResource.fromResource(R.string.edit_profile_bottom_button_text),
            enabled = enabled,
            modifier = Modifier
                .padding(IconSizes.defaultSize.dp),
            onClick = {
                when (viewModel.screenType) {
                    // Each flag is true when a field differs from the matching value in
                    // avatarError. If avatarError is null, every left side is null, so any
                    // non-null field counts as changed. The avatar is compared with the thumb URL
                    // here.
                    ScreenType.EditProfile -> {
                        viewModel.postActionsToActivity(
                            AnalyticsEvent.Profile.EditUser.SaveClick(
                                avatarChanged = viewModel.avatarError.value?.avatar != viewModel.getLoadedProfile()?.urls?.thumb,
                                nameChanged = viewModel.avatarError.value?.userInfo?.firstName != viewModel.firstNameField.value,
                                surnameChanged = viewModel.avatarError.value?.userInfo?.lastName != viewModel.lastNameField.value,
                                nicknameChanged = viewModel.avatarError.value?.userInfo?.nickname != viewModel.nicknameField.value
                            ),
                            AnalyticsEvent.Profile.Update.Fields.Changed(
                                nameChanged = viewModel.avatarError.value?.userInfo?.firstName != viewModel.firstNameField.value,
                                surnameChanged = viewModel.avatarError.value?.userInfo?.lastName != viewModel.lastNameField.value,
                                descriptionChanged = viewModel.avatarError.value?.userInfo?.description != viewModel.aboutField.value,
                                nicknameChanged = viewModel.avatarError.value?.userInfo?.nickname != viewModel.nicknameField.value,
                                avatarChanged = viewModel.avatarError.value?.avatar != viewModel.getLoadedProfile()?.urls?.thumb
                            )
                        )
                    }

                    // For this screen type, the avatar flag comes straight from
                    // viewModel.avatarChanged, and the intro flag compares initialAbout with the
                    // current about text.
                    ScreenType.FillBasicInfo -> {
                        viewModel.postActionsToActivity(
                            AnalyticsEvent.Profile.EditPaysenges.SaveClick(
                                avatarChanged = viewModel.avatarChanged,
                                introChanged = viewModel.initialAbout.value != viewModel.aboutField.value
                            )
                        )
                    }
                }
                if (it.active) {
                    // When this is null the click ends after analytics: no request is sent, no
                    // validation runs, and isSaving stays false.
                    val user = viewModel.avatarError.value

                    if (user != null) {
                        // Falls back to an empty string when there is no loaded profile or no
                        // original URL. An empty value is never sent, as avatarNew shows.
                        val avatarOriginal = viewModel.getLoadedProfile()?.urls?.original ?: ""
                        val firstNameText = viewModel.firstNameField.value
                        val lastNameText = viewModel.lastNameField.value
                        val aboutText = viewModel.aboutField.value
                        val nickNameText = viewModel.nicknameField.value

                        // Set before the request is built, so the button is disabled on the next
                        // recomposition.
                        isSaving.value = true

                        p_2.j0("save changes avatar:$avatarOriginal,firstNameText:$firstNameText ,lastNameText:$lastNameText ,nickNameText:$nickNameText ,aboutText:$aboutText")

                        val profileViewModel = viewModel.viewModel
                        // Only the fields that differ from the current user are sent
                        val avatarNew = if (avatarOriginal.isNotEmpty() && user.avatar != avatarOriginal) avatarOriginal else null
                        // Null marks a field as unchanged. For example, if the stored first name
                        // and the field both hold "x", null is sent; if the field holds "y", "y"
                        // is sent.
                        val firstNameNew = if (user.userInfo.firstName != firstNameText) firstNameText else null
                        val lastNameNew = if (user.userInfo.lastName != lastNameText) lastNameText else null
                        val descriptionNew = if (user.userInfo.description != aboutText) aboutText else null
                        val nicknameNew = if (user.userInfo.nickname != nickNameText) nickNameText else null
                        // Starts as Loading, so the observer sees a loading state before
                        // updateProfile returns.
                        val result = MutableLiveData<NetworkResult<*>>(NetworkResult.Loading<Any?>(null))
                        // postValue can be called from a background thread, unlike setValue, and
                        // here it sets the result once, when updateProfile finishes.
                        ViewModelLauncher.launch(profileViewModel) {
                            result.postValue(
                                profileViewModel.updateProfile(
                                    avatarNew,
                                    firstNameNew,
                                    lastNameNew,
                                    nicknameNew,
                                    descriptionNew
                                )
                            )
                        }
                        // Both handlers get the same snapshot: isSaving, the user, the fragment,
                        // avatarOriginal, and phone, email, website and initialAbout, with nulls
                        // turned into empty strings.
                        viewModel.observeLiveData(
                            result,
                            onSuccess = OnSuccessHandler(isSaving, user, viewModel, avatarOriginal, user.userInfo.phone.orEmpty(),
                                user.userInfo.email.orEmpty(), user.userInfo.website.orEmpty(), viewModel.initialAbout.value.orEmpty()),
                            onError = OnErrorHandler(isSaving, user, viewModel, avatarOriginal, user.userInfo.phone.orEmpty(),
                                user.userInfo.email.orEmpty(), user.userInfo.website.orEmpty(), viewModel.initialAbout.value.orEmpty())
                        )
                    }
                } else {
                    // This branch reads screenTypeState.value, while the analytics branch at the
                    // top of the click reads screenType.
                    when (viewModel.screenTypeState.value) {
                        ScreenType.EditProfile -> {
                            viewModel.postActionsToActivity(
                                AnalyticsEvent.Profile.ValidationError.User(
                                    pushValid = false,
                                    avatarChanged = viewModel.avatarError.value?.avatar != viewModel.getLoadedProfile()?.urls?.thumb,
                                    nameChanged = viewModel.avatarError.value?.userInfo?.firstName != viewModel.firstNameField.value,
                                    surnameChanged = viewModel.avatarError.value?.userInfo?.lastName != viewModel.lastNameField.value,
                                    nicknameChanged = viewModel.avatarError.value?.userInfo?.nickname != viewModel.nicknameField.value
                                )
                            )
                            // Edit mode requires first name and nickname, with errors reported
                            // into firstNameErrors and nicknameErrors.
                            viewModel.firstNameField.validateRequired(viewModel.firstNameErrors)
                            viewModel.nicknameField.validateRequired(viewModel.nicknameErrors)
                        }

                        ScreenType.FillBasicInfo -> {
                            viewModel.postActionsToActivity(
                                AnalyticsEvent.Profile.ValidationError.Paysenges(
                                    pushValid = false,
                                    avatarChanged = viewModel.avatarChanged,
                                    introChanged = viewModel.initialAbout.value != viewModel.aboutField.value
                                )
                            )
                            // Basic-info mode requires the about text, with its error reported
                            // into contactErrors, plus the nickname.
                            viewModel.aboutField.validateRequired(viewModel.contactErrors)
                            viewModel.nicknameField.validateRequired(viewModel.nicknameErrors)
                        }
                    }
                }
            }
        )
    }
}
