/*
 * Failure callback for a profile save. It ends the loading state and pushes server field errors
 * into the fragment's error states. It then shows the error message as a banner and posts a
 * failed-save analytics event whose fields depend on the screen mode.
 */
package profileedit

import analytics.AnalyticsEvent.Action.Profile.EditProfileSave
import analytics.AnalyticsEvent.Action.Profile.FillBasicInfoSave
import androidx.compose.runtime.MutableState
import app.feed2.postActionsToActivity
import app.result.NetworkResult
import app.result.getErrorCode
import app.result.getErrorMessage
import app.ui.validation.resultFor
import app.user.UserResponse

class OnErrorHandler(
    private val loading: MutableState<Boolean>,
    private val profile: UserResponse,
    private val screen: EditProfileFragment,
    private val originalBio: String,
    private val originalPhone: String,
    private val originalEmail: String,
    private val originalWebsite: String,
    private val originalLocation: String
) : (NetworkResult.Failure<*>) -> Unit {

    override fun invoke(error: NetworkResult.Failure<*>) {
        // Cleared first, so SaveEnabledCalculator stops reporting LOADING and the form can be
        // submitted again.
        loading.value = false
        val errorResult = error.getErrorCode()
        // With no error code, every field error becomes null, which clears errors left from an
        // earlier attempt; contactErrors takes the about error.
        screen.firstNameErrors.value = errorResult?.getFirstName()?.resultFor()
        screen.lastNameErrors.value = errorResult?.getLastname()?.resultFor()
        screen.nicknameErrors.value = errorResult?.getNickname()?.resultFor()
        screen.contactErrors.value = errorResult?.getAbout()?.resultFor()
        // No banner is shown when the failure carries no message.
        error.getErrorMessage()?.let { screen.mainActivity.showBanner(3, it) }

        when (screen.screenType) {
            EditProfileFragment.EditMode.EditProfile -> {
                // The change flags compare the profile's current fields with the original values
                // captured when this handler was built.
                screen.postActionsToActivity(
                    EditProfileSave(
                        false,
                        profile.avatar != originalBio,
                        profile.userInfo.phone != originalPhone,
                        profile.userInfo.email != originalEmail,
                        profile.userInfo.website != originalWebsite
                    )
                )
            }

            EditProfileFragment.EditMode.FillBasicInfo -> {
                screen.postActionsToActivity(
                    FillBasicInfoSave(false, hasEditedAvatar = screen.avatarChanged, hasEditedBio = screen.bioField.value != originalLocation)
                )
            }
        }
    }

}
