/*
 * Shows text as a small label, rose-colored at 11sp, applying the caller's modifier.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.design.ColorPalette

@Composable
fun LabelText(text: String, modifier: Modifier = Modifier) {
    Text(
            text,
            modifier,
            color = ColorPalette.colorRose,
            fontSize = 11.sp
    )
}
