/*
 * Draws a clickable 135 by 180 dp card for one discover item: a colored rounded background, an
 * optional cropped preview image filling it, and the item's title centered at the top. The title's
 * top padding depends on how many lines its last layout produced. That count is held in remembered
 * state that the text's layout callback updates, so the card may lay out a second time after the
 * first pass.
 */
package app.player.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import discover.DiscoverListResponseItem
import app.image2.AsyncImage
import app.text.UiText

/**
 * Fallback card background for items whose own color is null.
 */
val toolbarColor = ColorPalette.colorIndigo

@Composable
fun VideoToolbar(
    setData: DiscoverListResponseItem,
    onClick: () -> Unit
) {
    val backgroundColor = setData.composeColor ?: toolbarColor
    // The background is painted in the card shape first, and then clip trims the image, title and
    // click ripple drawn inside to that same shape.
    Box(
        modifier = Modifier
            .width(135.dp)
            .height(180.dp)
            .background(backgroundColor, AppShapes.card)
            .clip(AppShapes.card)
            .clickable {
                onClick()
            }
    ) {
        // The image is added only when a preview URL resolves; otherwise the colored background
        // shows through.
        if (setData.media?.urls?.getPreviewUrl() != null) {
            AsyncImage(
                model = setData.media.urls.getPreviewUrl(),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomCenter)
            )
        }
        // Starts at 0, so the first pass uses 12 dp. If layout then reports 1 line, recomposition
        // moves the title down to 21 dp, while 2 or more lines keep 12 dp.
        var lineCount by remember { mutableStateOf(0) }
        Text(
            text = UiText.from(setData.title).asString(),
            // A single-line title gets more top padding than a multi-line one
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 8.dp)
                .padding(top = if (lineCount != 1) 12.dp else 21.dp),
            color = ColorPalette.colorWhite,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            onTextLayout = { textLayoutResult ->
                lineCount = textLayoutResult.lineCount
            }
        )
    }
}
