/*
 * Gives form code a CountryPicker entry point that takes a modifier, a read-only error state, a
 * mutable selected-country state and an action callback.
 */
package app.ui.forms2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.model.CountryResponse
import app.ui.validation.InputError

/**
 * Forwards every argument unchanged to CountryPicker, in the order received.
 */
@Composable
fun FormFieldContent(
    modifier: Modifier,
    errorState: State<InputError?>,
    state: MutableState<CountryResponse>,
    onAction: () -> Unit,
) {
    CountryPicker(modifier, errorState, state, onAction)
}
