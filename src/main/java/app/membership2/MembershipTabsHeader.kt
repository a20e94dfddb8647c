package app.membership2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.tabs.SelectableTabRow as TabRow

/**
 * onSelect is remembered keyed on onTabSelected, so it always calls the latest callback.
 * Tabs follow enum order.
 */
fun membershipTabsHeader(
    selectedTab: State<MembershipTab?>,
    onTabSelected: (MembershipTab) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    val onSelect = remember(onTabSelected) { { tab: MembershipTab -> onTabSelected(tab) } }
    TabRow(
        selectedTab = selectedTab,
        onTabSelected = onSelect,
        items = MembershipTab.values().toList()
    )
}
