/*
 * Builds the lazy-list item that shows the add-post top bar with 16dp top padding, forwarding its
 * tap to addNewPostClick.
 */
package app.feed.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun FeedSpacerItem(addNewPostClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    AddPostTopBar(
        modifier = Modifier.padding(top = 16.dp),
        addNewPostClick = addNewPostClick
    )
}
