/*
 * Draws a full-width, 52dp-tall clickable banner that calls onOpenTopCreatorsClick. It has a
 * horizontal gradient fill, a decorative image pinned to the start, a centred bold title and an
 * arrow at the end.
 */
package app.feed.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import com.quasavik.androidapp.R

@Composable
fun topCreatorsBanner(
    onOpenTopCreatorsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its own size or padding applies before the fixed width
    // and height here. The background is drawn with the banner shape, and clip then keeps the
    // click ripple inside that outline. The whole box is one click target.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(
                brush = Brush.horizontalGradient(listOf(ColorPalette.colorLightBlue, Color(0xFFBB4DFF))),
                shape = AppShapes.banner,
            )
            .clip(AppShapes.banner)
            .clickable(onClick = onOpenTopCreatorsClick)
    ) {
        // Both images have no content description, so the title text is the only readable label.
        Image(
            painter = painterResource(R.drawable.image_banner_background),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart),
            contentScale = ContentScale.Fit,
        )
        Text(
            text = stringResource(R.string.top_content_banner_title),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
        // Padding after the alignment keeps the arrow 20dp in from the end edge.
        Image(
            painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 20.dp),
        )
    }
}
