/*
 * Draws a thin bar using Material 3's LinearProgressIndicator, with a purple track and corners
 * clipped to the Dimensions.spacing8 shape.
 */
package app.ui

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.design.ColorPalette
import app.design.Dimensions
import androidx.compose.ui.draw.clip

@Composable
fun Divider(
    thickness: Float,
    modifier: Modifier = Modifier,
    color: Color
) {
    // Arguments are positional, so thickness fills the indicator's progress slot and sets how much
    // of the bar is drawn in color over the purple track.
    LinearProgressIndicator(
        thickness,
        modifier.clip(Dimensions.spacing8),
        color,
        ColorPalette.colorPurple
    )
}
