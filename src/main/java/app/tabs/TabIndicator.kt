/*
 * Draws a 2dp indicator of a given width under the selected tab. Whenever the tab position
 * changes, it slides over 200ms until it is centred under that tab.
 */
package app.tabs

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

import androidx.compose.animation.core.FastOutSlowInEasing

import app.design.ColorPalette
import app.design.Dimensions

@Composable
fun TabIndicator(currentTabPosition: TabPosition, width: Float) {
    val modifier = Modifier
        .tabIndicatorOffset(currentTabPosition,width )
        .clip(Dimensions.chipPadding)
    TabRowDefaults.Indicator(
        modifier = modifier,
        height = 2.dp,
        color = ColorPalette.InnerElements,
    )
}

// Animates an indicator of the given width to the centre of the tab
private fun Modifier.tabIndicatorOffset(
    tabPosition: TabPosition,
    width: Float
): Modifier = composed {
    // The target x is the tab's centre minus half the indicator's width: a tab with left at 90dp,
    // 90dp wide, and an 80dp indicator gives 90 + 45 − 40 = 95dp.
    val indicatorOffset = animateDpAsState(
        targetValue = tabPosition.width / 2 + tabPosition.left - width.dp / 2,
        animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing),
    )
    // The indicator first fills the row, then shrinks to its own width pinned at the bottom-left,
    // so the animated offset is measured from the row's left edge.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset.value)
        .width(width.dp)
}
