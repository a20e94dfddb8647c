/*
 * Turns exitFromApp signals into a tab switch: while the view is at least STARTED, each true
 * emission pops the tab history to find the previous tab and selects it, falling back to RalteNix.
 */
package app.auth.bridge

import androidx.activity.p_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.FlowCollector

object ObserveExitFromAppCoroutine {
    suspend fun observeExitFromApp(fragment: BottomNavigationFragment) {
        // flowWithLifecycle stops collecting when the view lifecycle drops below STARTED and
        // restarts on return, and this call suspends for as long as collection runs.
        fragment.bottomNavigationViewModel
            .exitFromApp
            .flowWithLifecycle(
                fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
            )
            .collect(ExitFromAppCollector(fragment))
    }

    internal class ExitFromAppCollector(private val fragment: BottomNavigationFragment) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (!value) return

            // Popping changes the view model's own history, so each handled emission removes up to
            // two entries.
            val tabStack = fragment.bottomNavigationViewModel.tabHistory
            p_2.j0("bottomNavigationViewModel.popLastTab:" + tabStack)
            var lastTab: BottomTab? = if (tabStack.isEmpty())
                null
            else
                tabStack.pop()
            p_2.j0("bottomNavigationViewModel.popLastTab:popped:" + lastTab + " , history:" + tabStack)

            // Skip the tab that is already shown
            if (fragment.bottomNavigationViewModel.currentTab == lastTab) {
                // For example, with history [Discover, MyConnections] and MyConnections current,
                // MyConnections is popped and skipped, Discover is selected, and the history ends
                // empty.
                lastTab = if (!tabStack.isEmpty()) tabStack.pop()
                else null
            }
            // Example: history [Discover] with Discover current pops it, finds nothing else, and
            // falls back to RalteNix.
            lastTab = lastTab ?: BottomTab.RalteNix
            fragment.hasRefreshed = false
            fragment.bottomNavigationViewModel.selectTab(
                lastTab
            )
        }
    }
}
