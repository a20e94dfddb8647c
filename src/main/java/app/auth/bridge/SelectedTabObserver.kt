/*
 * Reacts to a newly selected tab: it marks the tab's menu item as selected, replays any queued
 * screens on that tab's own router, and then empties the queue.
 */
package app.auth.bridge

import androidx.activity.p_2
import androidx.lifecycle.k
import app.feed2.navigate

class SelectedTabObserver(private val fragment: BottomNavigationFragment) :
    Function1<BottomTab?, Unit> {
    override fun invoke(tab: BottomTab?) {
        p_2.j0("bottomNavigationViewModel.selectedTab.observe tab:" + tab)
        if (tab == null) {
            return
        }
        fragment.binding.bottomNavigation.setSelectedItemId(
            tab.tabId
        )
        if (!fragment.bottomNavigationViewModel.pendingScreens.isEmpty()) {
            for (pair in fragment.bottomNavigationViewModel.pendingScreens) {
                val currentScreen = pair.first
                val navigationType = pair.second
                // Each pending screen is navigated with the Cicerone router of the tab just
                // selected, not with the router of the tab shown before.
                val localCiceroneHolder = fragment.mainActivity.localCiceroneHolder
                fragment.navigate(
                    currentScreen,
                    navigationType,
                    localCiceroneHolder.getCicerone(tab).router
                )
            }
            // Clearing runs after the loop, because emptying the list while iterating over it
            // would disturb the iteration.
            fragment.bottomNavigationViewModel.clearPendingScreens()
        }
        fragment.bottomNavigationViewModel.selectedTab
            .k(
                null
            )
    }
}
