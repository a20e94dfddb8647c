/*
 * Draws the tab row for the sticky header, listing every GamificationTab in declaration order and
 * writing the picked tab into the shared state through a handler remembered per state holder.
 */
package app.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.tabs.SelectableTabRow as TabRow

@Composable
internal fun LazyItemScope.StickyTabHeader(
    selectedTab: MutableState<GamificationTab>
) {
    val onTabSelected = remember(selectedTab) {
        TabSelectHandler(selectedTab)
    }
    
    TabRow(
        selectedTab = selectedTab,
        onTabSelected = onTabSelected,
        tabs = GamificationTab.values().toList()
    )
}
