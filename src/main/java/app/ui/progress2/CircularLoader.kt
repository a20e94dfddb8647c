/*
 * Draws a determinate progress ring with a round dot capping each end of the arc. In one square
 * Box, a dot fixed at top centre marks the start, and a second dot, turned around the centre by
 * the progress, marks where the arc stops. The second overload takes an Int stroke and a Dp side
 * and forwards them as floats.
 */
package app.ui.progress2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * CircularLoader - circular progress arc with round dots at its start and end
 */
@Composable
fun CircularLoader(
    progress: Float,
    strokeWidth: Float,
    color: Color,
    size: Float,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.size(size.dp), contentAlignment = Alignment.TopStart) {
        CircularProgressIndicator(
            progress = progress,
            modifier = Modifier.fillMaxSize(),
            color = color,
            strokeWidth = strokeWidth.dp
        )
        // The dot's diameter equals the stroke width, so it caps the stroke at the top.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.TopCenter)
                .size(strokeWidth.dp)
                .background(color, shape = CircleShape)
        )
        // rotate comes before wrapContentSize, so it turns the full-size layer around the Box
        // centre; progress 0.25 turns it 90 degrees, putting the dot at the right.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .rotate(360 * progress)
                .wrapContentSize(Alignment.TopCenter)
                .size(strokeWidth.dp)
                .background(color, shape = CircleShape)
        )
    }
}

/** CircularLoader as the first-session task icon calls it: the stroke in whole dp, the side as a Dp. */
@Composable
fun CircularLoader(progress: Float, strokeWidth: Int, color: Color, size: Dp) =
    CircularLoader(progress, strokeWidth.toFloat(), color, size.value)
