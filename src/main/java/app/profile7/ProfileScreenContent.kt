/*
 * Draws the profile fragment's bottom bar as a single Switch button. A click posts a click
 * analytics event to the activity and starts ChooseCreatorRoleCoroutine on the fragment's view
 * model. On success it shows the activity's default banner and navigates back.
 */
package app.profile7

import androidx.compose.runtime.Composable
import app.content.ButtonContainer as AppButtonContainer
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.fragment.BaseBannerActivity.Companion.showDefaultBanner
import app.viewmodel.coroutines.ChooseCreatorRoleCoroutine
import app.viewmodel.createLiveData
import app.viewmodel.launchViewModelCoroutine
import com.quasavik.androidapp.R
import app.resources.StringResource
import analytics.AnalyticsEvent
import app.result.NetworkResult

// Class for managing the content of the profile screen
class ProfileScreenContent(
    private val fragment: ProfileFragment
) {

    @Composable
    operator fun invoke(){
        // BottomBar for the fragment
        AppButtonContainer {
            // Each click creates a fresh LiveData and launches the coroutine again, so repeated
            // clicks start separate requests, each with its own observer.
            app.content.Button(
                text = StringResource.UseResource(R.string.switch_),
                onClick = {
                    val events = arrayOf<AnalyticsEvent>(
                        AnalyticsEvent.ClickEvent.CategoryClickEvent(
                            "click_switch_become_creator",
                            "popup_change_account"
                        ))
                    postActionsToActivity(fragment, events)
                    val viewModel = fragment.viewModel
                    val updateRoleState = createLiveData<NetworkResult<Any?>>()
                    launchViewModelCoroutine(viewModel,
                        ChooseCreatorRoleCoroutine(updateRoleState, viewModel, null)
                    )
                    fragment.observeLiveData(updateRoleState) { _: NetworkResult.Success<Any?> ->
                        fragment.mainActivityOrNull?.showDefaultBanner()
                        // This runs even if mainActivityOrNull is null and the banner is skipped.
                        fragment.onBackPressed()
                    }
                })
        }
    }
}
