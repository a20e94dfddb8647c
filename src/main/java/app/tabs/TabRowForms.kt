package app.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/** SelectableTabRow as the creator's memberships (app.membership2) call it: [items] the tabs, the first while none is selected. */
@Composable
fun <E : TabItem> SelectableTabRow(selectedTab: State<E?>, onTabSelected: (E) -> Unit, items: List<E>) =
    SelectableTabRow(remember(selectedTab, items) { derivedStateOf { selectedTab.value ?: items.first() } }, onTabSelected, items)
