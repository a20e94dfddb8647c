/*
 * Waits one second, then sets the given flag back to false.
 */
package app.discover.leaderboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetFlagAfterDelay(
    flag: MutableState<Boolean>
) {
    delay(1000L) // 1 second

    flag.value = false
}
