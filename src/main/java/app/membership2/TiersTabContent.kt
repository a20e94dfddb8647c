/*
 * Builds lazy-list content that shows the Tiers empty state 48 dp down, with an action that runs
 * the given callback.
 */
package app.membership2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.membership7.EmptyState
import app.membership7.EmptyStateType

/**
 * The wrapper is remembered keyed on onClick, so it is rebuilt only when a different callback
 * arrives.
 */
fun tiersTabContent(
    onClick: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    val onEmptyStateClick = remember(onClick) { { onClick() } }
    EmptyState(
        type = EmptyStateType.Tiers,
        action = onEmptyStateClick,
        modifier = Modifier.padding(top = 48.dp)
    )
}
