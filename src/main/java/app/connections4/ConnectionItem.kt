/*
 * Fills a lazy-list item with a centered empty-state view titled from the selected tab.
 */
package app.connections4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.requests.RequestTab

@Composable
fun LazyItemScope.EmptyContent(
    connectionState: State<RequestTab>,
) {
    // Fraction 1f makes the box as large as the list's viewport, so the view centers on screen
    // rather than within a small item.
    Box(modifier = Modifier.fillParentMaxSize(1f)) {
        EmptyStateView(
            title = connectionState.value.emptyTitle,
            subtitle = connectionState.value.emptyMessage,
            modifier = Modifier.align(Alignment.Center),
            showButton = false,
        )
    }
}
