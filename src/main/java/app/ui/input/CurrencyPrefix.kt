/*
 * Shows a fixed dollar sign and a trailing space in white at 16sp.
 */
package app.ui.input

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.design.ColorPalette

@Composable
fun CurrencyPrefix(modifier: Modifier = Modifier) {
    // wrapContentSize is applied after the caller's modifier, so the text takes only the room its
    // content needs.
    Text(
        text = "$ ",
        modifier = modifier.wrapContentSize(),
        color = ColorPalette.colorWhite,
        fontSize = 16.sp
    )
}
