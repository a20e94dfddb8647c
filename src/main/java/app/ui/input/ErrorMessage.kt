/*
 * Renders the given error text in rose at 11sp. The caller's modifier is applied unchanged.
 */
package app.ui.input

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.design.ColorPalette

@Composable
fun ErrorMessage(
    errorText: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = errorText,
        modifier = modifier,
        color = ColorPalette.colorRose,
        fontSize = 11.sp
    )
}
