/*
 * Holds the app's refresh indicator: it scales while pulled and uses the palette's light blue and
 * the indicatorShape dimension. The getter builds a new lambda on each read.
 */
package app.ui.refresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.swiperefresh.SwipeRefreshIndicator
import app.ui.swiperefresh.SwipeRefreshState

object SwipeRefreshDefaults {
    val indicatorContent: @Composable (state: SwipeRefreshState, refreshTrigger: Dp) -> Unit get() = { state: SwipeRefreshState, refreshTrigger: Dp ->
        SwipeRefreshIndicator(state = state , refreshTriggerDistance = refreshTrigger, scale = true, contentColor = ColorPalette.colorLightBlue, shape = Dimensions.indicatorShape)
    }
}
