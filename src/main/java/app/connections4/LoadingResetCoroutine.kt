package app.connections4

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Clears the loading flag after a one second delay
class LoadingResetCoroutine(
    private val loadingState: MutableState<Boolean>
) {

    /**
     * If the coroutine is cancelled during the delay, the flag stays true.
     */
    suspend operator fun invoke() {
        delay(1_000)
        loadingState.value = false
    }
}
