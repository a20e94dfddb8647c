package app.feedscreen

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.feed.ui.EmptyFeedItem

/** A feed with nothing to show: the feed's empty state, whose button calls onRefresh. */
@Composable
fun FeedScreen(onRefresh: () -> Unit) {
    LazyColumn {
        item(content = EmptyFeedItem(onRefresh))
    }
}
