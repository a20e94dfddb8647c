/** Handing a one-off event (such as an error message) to a screen's event flow. */
package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

fun <T> MutableSharedFlow<T>.emitEvent(event: T) {
    tryEmit(event)
}
