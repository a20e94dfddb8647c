/*
 * Holds two composable lambdas shared by PagingScreen: a lazy-list item that shows AlignedBox
 * centred below the cards, and an empty slot that draws nothing.
 */
package app.discover2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.progress.alignedBox as AlignedBox

object PageComposables {

    /**
     * fillMaxWidth followed by wrapContentWidth centres AlignedBox horizontally within the full
     * row width.
     */
    val iconItemContent: @Composable LazyItemScope.() -> Unit = {
        AlignedBox(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth()
                .padding(top = 16.dp)
        )
    }

    /**
     * Draws nothing, so it can stand in for a slot.
     */
    val placeholderContent: @Composable () -> Unit = {
    }
}
