/*
 * Draws a clickable, fixed-height banner card whose title, right-hand icon and icon padding all
 * come from the given BannerType. The Box stacks its children in draw order: a full-size
 * background image, a left-aligned text column, an arrow icon at a fixed offset, then the type's
 * icon pinned to the right edge. Any tap on the card calls onClick.
 */
package app.banner2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.text.StyledText
import app.ui.TintedIcon
import app.ui.icons.IconImage as drawIcon
import app.text.showStyledText
import com.quasavik.androidapp.R

@Composable
fun BannerItem(
    type: BannerType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its size and spacing settings wrap the card. The clip
    // comes before clickable, so the press ripple and every child stay inside bannerShape.
    Box(
        modifier = modifier
            .background(ColorPalette.colorBannerBackground, AppShapes.bannerShape)
            .clip(AppShapes.bannerShape)
            .height(96.dp)
            .fillMaxWidth()
            .clickable { onClick() },
    ) {
        // This image is drawn first, so it sits beneath every later child. FillHeight scales it to
        // the card's 96dp height.
        drawIcon(
            iconRes = R.drawable.background_feed_banner,
            contentScale = ContentScale.FillHeight,
            modifier = Modifier.fillMaxSize(),
        )


        Column(modifier = Modifier.padding(start = 24.dp).align(Alignment.CenterStart)) {

           // Both text lines use the same 24sp bold style and differ only in color. The second
           // line's text comes from the banner type.
           showStyledText(StyledText.fromResource(R.string.quasavik), ColorPalette.colorWhite, 24.sp, fontWeight = FontWeight.Bold)
           showStyledText(StyledText.formatResource(type.titleRes), ColorPalette.colorSilver, 24.sp, fontWeight = FontWeight.Bold)
           drawIcon(
                iconRes = R.drawable.image_feed_banner_underline,
                modifier = Modifier.padding(top = 2.dp)
            )
        }

        // The arrow is placed by fixed padding from the Box's top-start corner, not by alignment,
        // so it stays at 173dp by 55dp whatever the title's length.
        TintedIcon(
            iconRes = R.drawable.ic_arrow_right,
            tint = ColorPalette.colorSilver,
            modifier = Modifier.padding(start = 173.dp, top = 55.dp)
        )

        // The icon is centered on the right edge, and the type's padding shifts it. For example,
        // Leaderboard's 16dp end and 17dp bottom padding moves it 16dp in from the edge and about
        // 8.5dp above center.
        drawIcon(
            iconRes = type.iconRes,
            modifier = Modifier.align(Alignment.CenterEnd).padding(type.padding)
        )
    }
}
