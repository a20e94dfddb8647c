/*
 * Draws the verified badge icon, either as-is or over a small square of tint colour that shows
 * through the icon's centre. Both forms use the same drawable and set no content description, so
 * accessibility services skip the badge.
 */
package app.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import com.quasavik.androidapp.R

/**
 * Sized by the caller's modifier; with the default modifier the image takes its drawable's own
 * size.
 */
@Composable
fun VerifiedBadge(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_verified),
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * The Box wraps its children, so its size follows the icon unless the caller's modifier sets one.
 */
@Composable
fun TintedVerifiedBadge(tint: Color = ColorPalette.colorBackground, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
    ) {
        // Small colored square behind the center of the badge
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(tint)
                .align(Alignment.Center)
        )
        // Declared after the square so it is drawn on top; the tint only shows where the icon lets
        // it through.
        Image(
            painter = painterResource(R.drawable.ic_verified),
            contentDescription = null
        )
    }
}
