/*
 * Draws one clickable banner as a box with the banner background and shape, filled by an
 * asynchronously loaded image that is cropped to fill it. If no height is given, it is the screen
 * width in dp divided by a fixed constant, so a 360dp-wide screen gives about 151dp.
 */
package app.banner3

import androidx.activity.p_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.image2.AsyncImage

@Composable
fun BannerWithImage(
    imageUrl: String?,
    height: Dp = (LocalConfiguration.current.screenWidthDp / 2.381944444444444).dp,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    p_2.j0("BannerWithImage height:$height")
    // Modifiers apply in order: the background is drawn before clipping, and clipping comes before
    // clickable, so the image and the click feedback stay inside the banner shape.
    Box(
        modifier = modifier
            .background(ColorPalette.Brushes.bannerBackground, AppShapes.bannerShape)
            .clip(AppShapes.bannerShape)
            .height(height)
            .clickable { onClick() },
    ) {
        AsyncImage(
            model = imageUrl,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
            loadingModifier = Modifier.align(Alignment.BottomEnd).fillMaxSize()
        )
    }
}
