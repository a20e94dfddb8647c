/*
 * Maps each onboarding task to the action that starts it from a fragment: replacing the current
 * screen, opening post creation, sharing the profile or switching the bottom tab. Tasks that need
 * the profile first fetch it through the activity-scoped ProfileViewModel and act only when that
 * live data emits.
 */
package onboarding

import androidx.fragment.app.activityViewModels
import app.auth.bridge.BottomTab
import app.feed2.DiscoverUseCase
import app.feed2.navigateTo
import app.feed2.observeLiveData
import app.feed2.openCreatePost
import app.navigation.Screen
import app.screens.MyIdScreen
import app.screens.PreEnterMoneyNavigation
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import profilesetup.ContactCostTab
import profilesetup.FillProfileTab
import tasks.ContentTask
import tasks.ProfileTask
import tasks.Task

/**
 * popback only matters for the two tab-switching tasks, where it also leaves the current screen
 * after the tab is selected.
 */
fun BaseFragment<*>.launchTask(task: Task, popback: Boolean) {
    when (task) {
        ProfileTask.FillProfile -> navigateTo(Screen.ScreenUtils.replaceScreen(FillProfileTab.screen))
        ProfileTask.SetGarmeBex -> navigateTo(Screen.ScreenUtils.replaceScreen(ContactCostTab.screen))
        // The screen receives the count read from the emitted value's error field.
        ProfileTask.AddMembership -> observeLiveData(activityViewModels<ProfileViewModel>().value.fetchProfileForMembership()) {
            navigateTo(Screen.ScreenUtils.replaceScreen(MyIdScreen(it.error.count)))
        }

        ProfileTask.CreteFirstPost -> openCreatePost(null, true)
        ProfileTask.ShareLink -> observeLiveData(activityViewModels<ProfileViewModel>().value.fetchProfileForSharing()) {
            DiscoverUseCase.shareProfile(this, it.error)
        }

        ContentTask.LikeContent -> {
            activityViewModels<BottomNavigationViewModel>().value.selectTab(BottomTab.RalteNix)
            if (popback) {
                onBackPressed()
            }
        }
        ContentTask.FollowCreators -> {
            activityViewModels<BottomNavigationViewModel>().value.selectTab(BottomTab.Discover)
            if (popback) {
                onBackPressed()
            }
        }
        ContentTask.TopUpBalance -> navigateTo(Screen.ScreenUtils.replaceScreen(PreEnterMoneyNavigation(null)))
    }
}

/** [launchTask] as the task overview (profile.tasks.ProfileTasksFragment) calls it. */
object TaskLauncher {
    /**
     * Forwards its arguments unchanged, so the behaviour matches calling the extension directly.
     */
    fun launch(fragment: BaseFragment<*>, task: Task, popback: Boolean) = fragment.launchTask(task, popback)
}
