/*
 * Draws a full-width, 56 dp tall indigo label whose corner shape depends on the item's place in a
 * group, with centred single-line text and a click handler over the whole box. The chosen shape
 * goes to both background and clip, so the ripple from the later clickable stays inside the
 * rounded edge. Without a shape, only a rectangular background is drawn and nothing is clipped.
 */
package app.ui.text

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.anchor.ItemPlacement
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.loading.ifElse

@Composable
fun DisplayPositionedText(
    positionEnum: ItemPlacement,
    text: String,
    color: Color = ColorPalette.colorWhite,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // FIRST and LAST take their own shapes and FIST_AND_LAST takes the standalone label's shape. INSIDE
    // takes none, so it renders as a plain rectangle between its neighbours.
    val shape = when (positionEnum) {
        ItemPlacement.FIRST -> Dimensions.startPadding
        ItemPlacement.LAST -> Dimensions.endPadding
        ItemPlacement.INSIDE -> null
        ItemPlacement.FIST_AND_LAST -> Dimensions.spacing14
    }
    // The Box's TopStart alignment does not place the text, because the Text sets its own
    // align(Center).
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            // Items without a shape get a plain rectangular background
            .ifElse(shape != null, {
                // Relies on ifElse running this lambda only for a non-null shape; the separate
                // Boolean argument gives the compiler no smart cast, hence the !!.
                background(ColorPalette.colorIndigo, shape!!).clip(shape)
            }, {
                background(ColorPalette.colorIndigo, RectangleShape)
            })
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // maxLines = 1 with Ellipsis cuts long text at the end instead of wrapping it past the
        // fixed 56 dp height.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = color,
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
