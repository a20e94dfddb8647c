/*
 * Shows progress as a ring around caller content: a full circle in backgroundColor as the track,
 * then, above it, the progress arc with round end dots in color. The content lambda is drawn
 * first, so the rings sit over it. Progress is read from a State during composition, so each new
 * value recomposes the ring.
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
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.design.ColorPalette

/**
 * ProgressBar - Circular loading animation
 *
 * @param size indicator size
 * @param strokeWidth stroke width
 * @param color color of the progress arc
 * @param backgroundColor Circle background color
 */
@Composable
fun ProgressBar(
    size: Float = 72f,
    strokeWidth: Float = 4f,
    color: Color = ColorPalette.colorNavy,
    backgroundColor: Color = ColorPalette.colorTeal,
    progress: State<Float>,
    text: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.size(size.dp),
        contentAlignment = Alignment.Center,
    ) {
        text()
        // progress 1f makes a full circle that serves as the track under the coloured arc.
        CircularProgressIndicator(
            progress = 1f,
            modifier = Modifier.fillMaxSize(),
            color = backgroundColor,
            strokeWidth = strokeWidth.dp
        )
        // At zero only the track is drawn; without this check both end dots would show at the top
        // with no arc between them.
        if (progress.value > 0f){
            CircularProgressIndicator(
                progress = progress.value,
                modifier = Modifier.fillMaxSize(),
                color = color,
                strokeWidth = strokeWidth.dp
            )
            // Round dots at the start and at the end of the arc
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(Alignment.TopCenter)
                    .size(strokeWidth.dp)
                    .background(color, shape = CircleShape)
            )
            // Same rotation as the end dot in CircularLoader: 0.5 turns it 180 degrees to the
            // bottom of the ring.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .rotate(progress.value * 360)
                    .wrapContentSize(Alignment.TopCenter)
                    .size(strokeWidth.dp)
                    .background(color, shape = CircleShape)
            )
        }
    }
}
