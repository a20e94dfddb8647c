package app.ui.hilt

import androidx.compose.runtime.Composable

/**
 * 介绍内容持有者
 *
 * 提供 BottomBarFragment 内容区所显示的 Compose 内容。
 */
object PresentationPreviewHolder {
    /** 内容区显示的底部提示栏内容 */
    val content: @Composable () -> Unit = {
        bottomBar()
    }
}
