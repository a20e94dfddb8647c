/*
 * Handles typing in the offer description: each new value first resets the description's error
 * state, then replaces the stored description text.
 */
package app.offer.ui

import androidx.compose.runtime.MutableState
import app.ui.validation.InputError
import app.ui.validation.reset

class OfferDescriptionChangeHandler(
    private val descriptionErrorState: MutableState<InputError?>,
    private val descriptionState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        descriptionErrorState.reset()
        descriptionState.value = value
    }
}
