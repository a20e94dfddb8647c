package app.ui.swiperefresh

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

/**
 * Offset and refreshing are Compose state, so reading offset or isRefreshing in composition
 * recomposes on change.
 */
@Stable
class SwipeRefreshState(isRefreshing: Boolean) {
    private val offsetAnimatable = Animatable(0f)
    private val mutatorMutex = MutatorMutex()
    private val refreshing = mutableStateOf(isRefreshing)

    val swipeEnabled = mutableStateOf(false)

    val offset: Float
        get() = offsetAnimatable.value

    var isRefreshing: Boolean
        get() = refreshing.value
        set(value) { refreshing.value = value }

    internal suspend fun dispatchScrollDelta(delta: Float) {
        // Each call cancels any offset change still running under the mutex. Deltas add up, so 10f
        // then -4f from 0f gives 6f.
        mutatorMutex.mutate {
            offsetAnimatable.snapTo(offsetAnimatable.value + delta)
        }
    }
}
