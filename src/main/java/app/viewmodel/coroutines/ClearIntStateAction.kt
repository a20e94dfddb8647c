/*
 * Clears a nullable Compose integer state back to null every time it is invoked.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState

class ClearIntStateAction(
    private val intState: MutableState<Int?>
) : () -> Unit {
    override fun invoke() {
        intState.value = null
    }
}
