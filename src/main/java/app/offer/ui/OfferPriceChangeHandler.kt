/*
 * Handles typing in the price field: it resets the price error, then hands the typed value to
 * updatePrice on the price text state, together with the numeric price state.
 */
package app.offer.ui

import androidx.compose.runtime.MutableState
import price.updatePrice
import app.ui.validation.InputError
import app.ui.validation.reset

class OfferPriceChangeHandler(
    private val priceErrorState: MutableState<InputError?>,
    private val priceTextState: MutableState<String>,
    private val priceState: MutableState<Int?>
) : (String) -> Unit {
    override fun invoke(value: String) {
        priceErrorState.reset()
        priceTextState.updatePrice(priceState = priceState, value = value)
    }
}
