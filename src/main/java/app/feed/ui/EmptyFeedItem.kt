/*
 * Builds a lazy-list item that shows an empty-state view with a title, a subtitle and a button,
 * centred in a Box; tapping the button calls refreshData.
 */
package app.feed.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quasavik.androidapp.R
import app.connections4.EmptyStateView

fun EmptyFeedItem(refreshData: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    Box {
        // Modifier.align works here because EmptyStateView is a direct child of the Box scope.
        EmptyStateView(
            stringResource(R.string.your_feed_is_empty),
            subtitle = stringResource(R.string.take_a_look_at_our_creators),
            modifier = Modifier.align(Alignment.Center),
            onButtonClick = refreshData
        )
    }
}
