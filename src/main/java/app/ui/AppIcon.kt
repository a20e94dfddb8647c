package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** A drawable icon in its own colours, or tinted (TintedIcon) when a tint is given. */
@Composable
fun AppIcon(@DrawableRes iconRes: Int, modifier: Modifier = Modifier, tint: Color? = null) {
    if (tint == null) Image(painterResource(iconRes), null, modifier) else TintedIcon(iconRes, tint, modifier)
}
