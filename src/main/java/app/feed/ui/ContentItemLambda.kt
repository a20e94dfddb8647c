/*
 * Holds two click callbacks and, when invoked for a lazy list item, draws LanroLio with 16 dp top
 * padding. The item-click callback becomes onCloseClick and the long-click callback becomes
 * onClickHowItWorks.
 */
package app.feed.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import lanrolio.LanroLio

class ContentItemLambda(
    private val onItemClick: () -> Unit,
    private val onItemLongClick: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        LanroLio(
            onCloseClick = onItemClick,
            onClickHowItWorks = onItemLongClick,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
