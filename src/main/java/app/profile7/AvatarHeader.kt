package app.profile7

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.RemoteImage

/** The user's avatar, [size] dp round, as the creator-switch header draws it; [title] is the avatar's URL (none: the round alone). */
@Composable
fun Header(size: Int, title: String) {
    if (title.isEmpty()) Box(Modifier.size(size.dp).background(ColorPalette.colorAvatarBackground, Dimensions.shapeAvatar))
    else RemoteImage(image = title, alpha = size.dp, color = ColorPalette.colorAvatarBackground, shape = Dimensions.shapeAvatar, modifier = Modifier.clip(Dimensions.shapeAvatar))
}
