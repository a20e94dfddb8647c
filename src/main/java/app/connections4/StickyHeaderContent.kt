/*
 * Draws the tab row for a sticky list header and routes tab clicks through an ItemClickHandler
 * that attaches the user response.
 */
package app.connections4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.requests.RequestTab
import app.tabs.SelectableTabRow as RequestTabRow
import app.user.UserResponse
import api.model.UserProfile

@Composable
fun LazyItemScope.StickyHeaderContent(
    selectedTab: State<RequestTab>,
    tabs: List<RequestTab>,
    onTabClick: (RequestTab, UserProfile) -> Unit,
    extra: UserResponse,
) {
    // remember has no keys, so the handler keeps the onTabClick and extra from the first
    // composition.
    val onClick = remember { ItemClickHandler(onTabClick, extra) }
    RequestTabRow(selectedTab, onClick, tabs)
}
