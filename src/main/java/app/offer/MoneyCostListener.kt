/*
 * Handles a switch toggle: a blank amount, such as "" or "  ", becomes "0", then
 * onChanged(checked, "0") runs if it is set.
 */
package app.offer

import androidx.compose.runtime.MutableState

class MoneyCostListener(
    private val moneyState: MutableState<String>,
    private val onChanged: ((Boolean, String) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (moneyState.value.isBlank()) moneyState.value = "0"
        onChanged?.invoke(checked, moneyState.value)
    }
}
