package app.membership2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.tabs.SelectableTabRow as TabRow

/**
 * onSelect is remembered with no key, so it keeps calling the first onTabSelected this item saw.
 * Tabs follow enum order.
 */
fun membershipTabsHeader(
    selectedTab: State<MembershipTab?>,
    onTabSelected: (MembershipTab) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    val onSelect = remember { { tab: MembershipTab -> onTabSelected(tab) } }
    TabRow(
        selectedTab = selectedTab,
        onTabSelected = onSelect,
        items = MembershipTab.values().toList()
    )
}
