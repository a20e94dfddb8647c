/*
 * Suspends for one second, then sets the given Boolean state to false.
 */
package app.feed.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun RalteNixDelayedReset(tipVisibleState: MutableState<Boolean>) {
    delay(1000L)

    tipVisibleState.value = false
}
