/*
 * Shows a short piece of 13sp text, red by default.
 */
package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material.Text
import androidx.compose.ui.unit.sp
import app.design.ColorPalette

/**
 * Any color passed in replaces ColorPalette.colorRed. The modifier is applied to the Text as
 * given.
 */
@Composable
fun labelText(text: String, color: Color = ColorPalette.colorRed, modifier: Modifier = Modifier) {

    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = 13.sp
    )
}
