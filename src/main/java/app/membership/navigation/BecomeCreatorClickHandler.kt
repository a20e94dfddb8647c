/*
 * Handles a tap on the creator option: it reports a click event to the activity, switches the
 * bottom tab to MyProfile, launches the choose-creator-role coroutine on the fragment's profile
 * view model, and passes a successful result to ChoiceResultHandler.
 */
package app.membership.navigation

import app.auth.bridge.BottomTab
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.viewmodel.coroutines.ChooseCreatorRoleCoroutine
import analytics.AnalyticsEvent
import analytics.AnalyticsEvent.ClickEvent
import app.viewmodel.ViewModelLauncher

class BecomeCreatorClickHandler(val fragment: ChoiceWayFragment) :
    () -> Unit {
    override fun invoke() {
        val event = arrayOf<AnalyticsEvent>(
            ClickEvent.CategoryClickEvent(
                "click_become_creator", "choice_path"
            )
        )

        fragment.postActionsToActivity(
            *event
        )

        fragment.bottomNavViewModel.selectTab(BottomTab.MyProfile)
        val profileViewModel = fragment.profileViewModel

        val liveData = ViewModelLauncher.createResultLiveData<app.result.NetworkResult<Any?>>()
        ViewModelLauncher.launch(
            viewModel = profileViewModel,
            work = ChooseCreatorRoleCoroutine(liveData, profileViewModel, null)
        )
        // Only success is handled here, because no onError is passed, and a new result holder is
        // created on each tap.
        fragment.observeLiveData(liveData, onSuccess = ChoiceResultHandler(fragment))
    }
}
