/*
 * Shows the selected country's phone code after a "+ " prefix in white, and renders nothing while
 * no country is selected.
 */
package app.ui.textinput

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.ui.input.CountryPickerState

@Composable
fun CountryCodeLabel(
    country: CountryPickerState.Selected
) {
    if (country.selectedCountry.value != null) {
        Text(
            text = "+ " + country.selectedCountry.value!!.phoneCode,
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
        )
    }

}
