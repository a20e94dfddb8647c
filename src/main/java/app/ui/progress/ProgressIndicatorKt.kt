package app.ui.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.design.ColorPalette
import app.ui.loading.clickableWithoutRipple

// Full-screen overlay with a no-op click handler, a translucent background and a centered progress indicator.
@Composable
fun progressIndicator() {
    // The click handler does nothing. The overlay takes the tap itself.
    Box(modifier = Modifier.fillMaxSize().clickableWithoutRipple(EmptyAction)) {
        // The alpha applies only to this background Box, so the indicator drawn after it stays
        // fully opaque.
        Box(Modifier.fillMaxSize().alpha(0.85f).background(ColorPalette.colorGreen))
        alignedBox(modifier = Modifier.fillMaxSize().align(Alignment.Center), alignment = Alignment.Center)
    }
}
