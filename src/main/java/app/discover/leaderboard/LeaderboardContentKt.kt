/*
 * Lazy-list item content for an empty leaderboard: a 40dp spacer pushes the content down, then
 * TopCreatorsEmptyView is placed in a Box and aligned to its center.
 */
package app.discover.leaderboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile4.TopCreatorsEmptyView

val ItemContentLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(40.dp))
    Box {
        TopCreatorsEmptyView(Modifier.align(Alignment.Center))
    }
}
