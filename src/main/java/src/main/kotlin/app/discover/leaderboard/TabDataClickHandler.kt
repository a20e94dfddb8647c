/*
 * Wraps a tab-selection callback in a function object that forwards each clicked TopUsersTab
 * unchanged.
 */
package app.discover.leaderboard

import app.creators.TopUsersTab

class TabDataClickHandler(
    private val onTabSelected: (TopUsersTab) -> Unit
) : (TopUsersTab) -> Unit {
    override fun invoke(tabData: TopUsersTab) {
        onTabSelected(tabData)
    }
}
