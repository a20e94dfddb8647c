/*
 * Draws a 1dp horizontal line, using the palette's dividerColor unless the caller passes a colour.
 */
package app.cards

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.design.ColorPalette.dividerColor

@Composable
fun HorizontalDivider(
    color: Color = dividerColor,
    modifier: Modifier = Modifier
) {
    // Only colour and modifier vary; the caller's modifier goes straight to Divider, and the
    // thickness stays fixed.
    Divider(
        modifier = modifier,
        color = color,
        thickness = 1.dp
    )
}
