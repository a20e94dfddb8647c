/*
 * Displays a plain line of text. Its color and size default to amber and 16sp, and callers can
 * override either one.
 */
package app.ui.input

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.design.ColorPalette

@Composable
fun HelperText(
    text: String,
    color: Color = ColorPalette.colorAmber,
    fontSize: TextUnit = 16.sp,
){
    Text(
        text = text,
        color = color,
        fontSize = fontSize,
    )
}
