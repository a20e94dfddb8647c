/*
 * Writes each integer it receives into a nullable Compose state, replacing any earlier value.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState

class IntStateSetter(
    private val intState: MutableState<Int?>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        intState.value = value
    }
}
