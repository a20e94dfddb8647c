/*
 * One overload draws a circular progress indicator, size by size, with the given stroke; the other
 * lays out an empty Spacer whose Int height is converted to dp.
 */
package app.ui.progress

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun spacer(modifier: Modifier = Modifier, size: Dp = 20.dp, thickness: Dp = 2.dp) {
    // Sizes are appended after the caller's modifier; the defaults give a 20×20 dp indicator with
    // a 2 dp stroke.
    CircularProgressIndicator(modifier = modifier.width(size).height(size), strokeWidth = thickness)
}

/** A blank gap [height] dp tall (the card's attachment gap). */
@Composable
fun spacer(modifier: Modifier = Modifier, height: Int) = androidx.compose.foundation.layout.Spacer(modifier.height(height.dp))
