package app.support

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.LayeredImage
import wa.n

@Composable
fun SupportChannelButton(
    type: SupportChannel,
    onClick: () -> Unit,
) {
    // Only the icon changes per channel. Background and scale are the same for every button, and a
    // tap calls onClick.
    LayeredImage(
        imageResId = type.iconRes,
        backgroundColor = ColorPalette.colorIndigo,
        imageScale = 56f,
        modifier = Modifier
            .n(Dimensions.unboundedSize)
            .clickable { onClick() },
    )
}
