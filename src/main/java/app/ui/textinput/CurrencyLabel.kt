/*
 * Draws a fixed "USD" label that is white when isSelected is true and amber otherwise, matching
 * the text colour FilteredTextField uses.
 */
package app.ui.textinput

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.design.ColorPalette

@Composable
internal fun CurrencyLabel(isSelected: Boolean) {
    Text(
        text = "USD",
        color = if (isSelected) ColorPalette.colorWhite else ColorPalette.colorAmber,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
