/*
 * Handles typing in the offer name: on every change it resets the name's error state, then stores
 * the new text as the name.
 */
package app.offer.ui

import androidx.compose.runtime.MutableState
import app.ui.validation.InputError
import app.ui.validation.reset

class OfferNameChangeHandler(
    private val nameErrorState: MutableState<InputError?>,
    private val nameState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        nameErrorState.reset()
        nameState.value = value
    }
}
