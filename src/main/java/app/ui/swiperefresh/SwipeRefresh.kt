/*
 * Turns pull gestures into changes to a shared SwipeRefreshState offset. On release it decides
 * whether to call onRefresh and then resets the offset. The indicator reads the same state to
 * place and fill itself, and it is drawn over the content.
 */
package app.ui.swiperefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Pull-to-refresh around [content] (material's pullRefresh): the pull moves [state]'s offset, and letting go past
 * 80dp calls [onRefresh]; [indicator] is drawn over the content's top.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeRefresh(
    state: SwipeRefreshState,
    onRefresh: () -> Unit,
    indicator: @Composable (state: SwipeRefreshState, refreshTrigger: Dp) -> Unit,
    content: @Composable () -> Unit,
) {
    val refreshTriggerDistance = 80.dp
    // state.offset is compared in pixels, so the 80dp threshold is converted; at density 2.625 it
    // becomes 210px.
    val triggerPx = with(LocalDensity.current) { refreshTriggerDistance.toPx() }
    val scope = rememberCoroutineScope()
    // While refreshing, a pull consumes nothing. Otherwise an upward delta is clamped to -offset,
    // so the offset never drops below zero: with offset 30 and delta -50, only -30 is consumed. An
    // UNDISPATCHED launch applies the delta immediately. On release, the offset always resets to
    // 0, and returning 0f consumes no fling.
    Box(Modifier.pullRefresh(
        onPull = { delta ->
            if (state.isRefreshing) 0f else delta.coerceAtLeast(-state.offset).also { scope.launch(start = CoroutineStart.UNDISPATCHED) { state.dispatchScrollDelta(it) } }
        },
        onRelease = {
            if (!state.isRefreshing && state.offset >= triggerPx) onRefresh()
            state.dispatchScrollDelta(-state.offset)
            0f
        },
    )) {
        content()
        // Declared after the content, so the indicator draws on top of it.
        Box(Modifier.align(Alignment.TopCenter)) { indicator(state, refreshTriggerDistance) }
    }
}

/** The round indicator of [SwipeRefresh]: it follows the pull, filling as it nears the trigger, and spins while refreshing. */
@Composable
fun SwipeRefreshIndicator(
    state: SwipeRefreshState,
    refreshTriggerDistance: Dp,
    scale: Boolean = false,
    contentColor: Color,
    shape: Shape,
) {
    val triggerPx = with(LocalDensity.current) { refreshTriggerDistance.toPx() }
    // Nothing is drawn while idle and not pulled.
    if (!state.isRefreshing && state.offset <= 0f) return
    // Progress is the pulled fraction, for example 105 of 210px gives 0.5; overpulling stays at 1.
    val progress = (state.offset / triggerPx).coerceIn(0f, 1f)
    Surface(
        modifier = Modifier.size(40.dp).graphicsLayer {
            // Subtracting the indicator's own height makes its bottom edge follow the pull. While
            // refreshing, it parks at the trigger distance.
            translationY = (if (state.isRefreshing) triggerPx else state.offset) - size.height
            if (scale && !state.isRefreshing) { scaleX = progress; scaleY = progress }
        },
        shape = shape,
        elevation = 6.dp,
    ) {
        val indicatorModifier = Modifier.padding(8.dp)
        // Refreshing shows an indeterminate spinner. Otherwise the arc fills with progress.
        if (state.isRefreshing) CircularProgressIndicator(indicatorModifier, contentColor, 2.5.dp)
        else CircularProgressIndicator(progress, indicatorModifier, contentColor, 2.5.dp)
    }
}
