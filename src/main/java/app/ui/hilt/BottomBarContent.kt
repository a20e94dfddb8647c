/*
 * Fills all available space with a Box and shows PresentationScreenHolder's introduction in a
 * top-arranged ScrollableColumn, which BottomBarFragment's content area renders through
 * PresentationPreviewHolder.
 */
package app.ui.hilt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.scroll.ScrollableColumn

/**
 * 底部提示栏内容（Compose）
 * 在铺满的 Box 中放置可滚动列，展示 PresentationScreenHolder 的介绍内容。
 */
@Composable
fun bottomBar() {
    Box(modifier = Modifier.fillMaxSize()) {
        // matchParentSize sizes the column to the Box without taking part in measuring the Box.
        ScrollableColumn(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.Top,
            content = PresentationScreenHolder.content
        )
    }
}
