/*
 * Success callback for a profile save. It ends loading and posts a successful-save analytics event
 * for the current mode. It then shows a success banner and leaves the screen through
 * onBackPressed.
 */
package profileedit

import analytics.AnalyticsEvent.Action.Profile.EditProfileSave
import analytics.AnalyticsEvent.Action.Profile.FillBasicInfoSave
import androidx.compose.runtime.MutableState
import app.feed2.postActionsToActivity
import app.result.NetworkResult
import app.user.UserResponse
import com.quasavik.androidapp.R

class OnSuccessHandler(
    private val loading: MutableState<Boolean>,
    private val profile: UserResponse,
    private val screen: EditProfileFragment,
    private val originalBio: String,
    private val originalPhone: String,
    private val originalEmail: String,
    private val originalWebsite: String,
    private val originalLocation: String
) : (NetworkResult.Success<*>) -> Unit {

    override fun invoke(result: NetworkResult.Success<*>) {
        loading.value = false
        when (screen.screenType) {
            EditProfileFragment.EditMode.EditProfile -> {
                // The flag comparisons match the failure handler's, with the result argument set
                // to true.
                screen.postActionsToActivity(
                    EditProfileSave(
                        true,
                        profile.avatar != originalBio,
                        profile.userInfo.phone != originalPhone,
                        profile.userInfo.email != originalEmail,
                        profile.userInfo.website != originalWebsite
                    )
                )
            }

            EditProfileFragment.EditMode.FillBasicInfo -> {
                screen.postActionsToActivity(
                    FillBasicInfoSave(true, hasEditedAvatar = screen.avatarChanged, hasEditedBio = screen.bioField.value != originalLocation)
                )
            }
        }
        // Shown before navigating back; if the fragment has no context, the banner receives a null
        // text.
        screen.mainActivity.showBanner(
            1,
            screen.context?.getString(R.string.success_save)
        )
        screen.onBackPressed()
    }

}
