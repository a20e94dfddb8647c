/*
 * Shows the period selector for the active user tab. It picks either the creators' or the
 * requesters' sub-tab State, so each tab keeps its own selected period.
 */
package app.discover.leaderboard

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.creators.TopUsersTab
import app.design.ColorPalette
import app.topcontent.TopContentPeriod
import app.ui.present.PresentTypeSelector
import androidx.compose.foundation.layout.padding

@Composable
fun SubTabItem(
    selectedTab: State<TopUsersTab>,
    creatorsSubTab: State<TopContentPeriod>,
    requestersSubTab: State<TopContentPeriod>,
    onSubTabClick: (TopContentPeriod) -> Unit
) {
    // This when has no else branch, so any new TopUsersTab value needs its own sub-tab State here
    // before this compiles.
    val target = when (selectedTab.value) {
        TopUsersTab.Creators -> creatorsSubTab
        TopUsersTab.Requesters -> requestersSubTab
    }
    // The handler is keyed on the callback, so a new onSubTabClick builds a new handler instead of
    // reusing the first cached one.
    val onItemClick = remember(onSubTabClick) { SubTabClickHandler(onSubTabClick) }
    val modifier = Modifier
        .background(ColorPalette.background, RectangleShape)
        .padding(horizontal = 16.dp)
        .padding(top = 16.dp)
    PresentTypeSelector(
        selectedType = target,
        onClickAction = onItemClick,
        modifier = modifier,
        periods = TopContentPeriod.leaderboardPeriods
    )
}
