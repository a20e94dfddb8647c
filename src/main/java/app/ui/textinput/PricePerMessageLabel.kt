/*
 * Draws the price-per-message string resource as a trailing label, padded 16 dp at its end to keep
 * it off the field edge. Like CurrencyLabel, it is white when isSelected is true and amber
 * otherwise.
 */
package app.ui.textinput

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import com.quasavik.androidapp.R

@Composable
internal fun PricePerMessageLabel(isSelected: Boolean) {
    Text(
        text = stringResource(R.string.price_per_message),
        modifier = Modifier.padding(end = 16.dp),
        color = if (isSelected) ColorPalette.colorWhite else ColorPalette.colorAmber,
        fontSize = 16.sp,
    )
}
