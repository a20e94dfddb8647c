/*
 * Draws a square box of size dp filled with backgroundColor in the given shape, with the icon
 * centred in it and tinted.
 */
package app.ui.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** An icon centred in a filled box of [size] dp (the contact-cost chat section's header). */
@Composable
fun IconBox(
    iconRes: Int,
    size: Int,
    backgroundColor: Color,
    shape: Shape,
    tint: Color,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
) {
    // The background is painted in the shape, but the content is not clipped to it.
    Box(modifier.size(size.dp).background(backgroundColor, shape), contentAlignment = Alignment.Center) {
        // iconModifier sizes or pads the icon alone, and ColorFilter.tint replaces the drawable's
        // own colours with tint.
        Image(painterResource(iconRes), null, iconModifier, colorFilter = ColorFilter.tint(tint))
    }
}
