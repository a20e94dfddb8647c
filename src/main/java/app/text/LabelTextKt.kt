/*
 * Shows the given string as amber 14sp text with the caller's modifier, leaving every other style
 * setting to Text's own defaults.
 */
package app.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.design.ColorPalette

@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = ColorPalette.colorAmber,
        fontSize = 14.sp,
    )
}
