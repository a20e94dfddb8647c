package app.support

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.LayeredImage
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip

@Composable
fun SupportChannelButton(
    type: SupportChannel,
    onClick: () -> Unit,
) {
    // Only the icon changes per channel. Background and scale are the same for every button, and a
    // tap calls onClick.
    LayeredImage(
        resId = type.iconRes,
        color = ColorPalette.colorIndigo,
        // 52 dp (the call's scale 56 overran a 360 dp screen): the five channels fit one row, 16 dp apart.
        alpha = 52.dp,
        modifier = Modifier
            .clip(Dimensions.unboundedSize)
            .clickable { onClick() },
    )
}
