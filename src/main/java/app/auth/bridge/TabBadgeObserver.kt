/*
 * Applies a tab badge update to the bottom navigation: it either removes the badge, or creates or
 * reuses it and sets its colour and count. Any exception is swallowed, so a partly applied update
 * stays as it is.
 */
package app.auth.bridge

import androidx.activity.p_2
import androidx.core.content.ContextCompat
import app.badge.TabBadgeParams

class TabBadgeObserver(private val fragment: BottomNavigationFragment):
    Function1<TabBadgeParams, Unit> {
    override fun invoke(it: TabBadgeParams) {
        try {
            p_2.j0("profileViewModel.tabBadge.observe:" + it)
            val visible: Boolean = it.isVisible
            val tab: BottomTab = it.tab
            val tabId = tab.tabId

            val bottomNavigation = fragment.binding.bottomNavigation
            val isVisible: Boolean = visible

            if (!isVisible) {
                bottomNavigation.removeBadge(tabId)
                return
            }

            // getOrCreateBadge returns the tab's existing badge if there is one, so the earlier
            // colour and number remain unless they are overwritten below.
            val badge = bottomNavigation.getOrCreateBadge(tabId)

            val context = fragment.context
            if (context != null) {

                val color = it.colorRes
                val mappedColor = ContextCompat.getColor(context, color)
                badge.backgroundColor = mappedColor
            }

            val number: Int? = it.count
            // A null count keeps whatever number the badge already shows.
            if (number != null) {
                // The badge clamps negative counts to zero and redraws only on change
                badge.number = number
            }
        } catch (en: Exception) {
        }
    }
}
