/*
 * Draws a circular progress indicator inside a Box, placed at a chosen alignment with a set width,
 * height and stroke. The second overload takes the stroke as an Int, converts it to dp and
 * delegates to the first.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun alignedBox(
    modifier: Modifier = Modifier,
    width: Dp = 50.dp,
    height: Dp = 50.dp,
    strokeWidth: Dp = 3.dp,
    alignment: Alignment = Alignment.TopCenter
) {
    Box(modifier) {
        // The indicator's modifier starts from a fresh Modifier, so the caller's modifier affects
        // only the Box; with the defaults the indicator is 50×50 dp, top-centred, with a 3 dp
        // stroke.
        CircularProgressIndicator(modifier = Modifier.align(alignment).width(width).height(height), strokeWidth = strokeWidth)
    }
}

/** The same with the stroke width in dp as a plain number (the categories' loading placeholder). */
@Composable
fun alignedBox(modifier: Modifier, width: Dp, height: Dp, strokeWidth: Int) = alignedBox(modifier, width, height, strokeWidth.dp)
