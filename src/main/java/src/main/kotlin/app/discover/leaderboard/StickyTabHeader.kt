/*
 * Renders the leaderboard tab row. It copies the tab array into a list, wraps the selection
 * callback in a TabDataClickHandler, and keeps the selection State and the handler across
 * recompositions with remember.
 */
package app.discover.leaderboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.tabs.SelectableTabRow as TabRow
import app.creators.TopUsersTab

@Composable
fun StickyTabHeader(
    tabs: Array<TopUsersTab>,
    selectedTab: State<TopUsersTab>,
    onTabSelected: (TopUsersTab) -> Unit
) {
    val selected = remember { selectedTab }
    val onTabClick = remember { TabDataClickHandler(onTabSelected) }
    TabRow(
        tabs = tabs.toList(),
        selectedTab = selected,
        onTabSelected = onTabClick
    )
}
