/*
 * Forwards an event to the optional callback with the current checked and amount state values; the
 * received string argument is not read.
 */
package app.offer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class CostSubmitListener(
    private val onSubmit: ((Boolean, String) -> Unit)?,
    private val checkedState: State<Boolean>,
    private val moneyState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        onSubmit?.invoke(checkedState.value, moneyState.value)
    }
}
