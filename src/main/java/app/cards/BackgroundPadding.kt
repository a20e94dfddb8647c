/*
 * Supplies a shared modifier lambda for full-width cards on a pale blue background.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.design.Dimensions

/**
 * Padding comes before background, so the colour fills only the inset area.
 */
val BackgroundPadding: Modifier.() -> Modifier = {
    fillMaxWidth()
        .padding(horizontal = 16.dp)
        .background(ColorPalette.colorPaleBlue, Dimensions.smallPadding)
}
