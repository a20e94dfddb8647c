/*
 * Decrements count by one when isExpanded is true and increments it otherwise. It then calls
 * toggle on isExpanded and sets wasUpdated to true.
 */
package app.cards

import androidx.compose.runtime.MutableState
import app.ui.loading.toggle

class CounterStepper(
    val isExpanded: MutableState<Boolean>,
    val count: MutableState<Int>,
    val wasUpdated: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        if (isExpanded.value) count.value = count.value - 1
        else if (!isExpanded.value) count.value = count.value + 1
        isExpanded.toggle()
        wasUpdated.value = true
    }
}
