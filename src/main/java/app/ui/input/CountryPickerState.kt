/*
 * Models the country picker as either empty or selected. Selected exposes a caller-held mutable
 * country as read-only state, so later changes show through.
 */
package app.ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.model.CountryResponse

sealed class CountryPickerState {
    object Empty : CountryPickerState()
    class Selected(currentCountry: MutableState<CountryResponse?>) : CountryPickerState() {
        val selectedCountry: State<CountryResponse?> = currentCountry
    }
}
