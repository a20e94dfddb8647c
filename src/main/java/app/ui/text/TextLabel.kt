/*
 * Draws the standalone indigo label: full width, 56 dp tall, always shaped and clipped by
 * Dimensions.spacing14, with centred text. Unlike DisplayPositionedText, its click callback is
 * optional and its text has no line limit.
 */
package app.ui.text

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions

@Composable
fun DisplayText(
    text: String,
    color: Color = ColorPalette.colorWhite,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // The box is clickable even when onClick is null, so a tap still shows the ripple but does
    // nothing.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(ColorPalette.colorIndigo, Dimensions.spacing14)
            .clip(Dimensions.spacing14)
            .clickable { onClick?.invoke() },
        contentAlignment = Alignment.TopStart
    ) {
        // With no maxLines or overflow set, long text wraps and anything beyond the 56 dp box is
        // cut off.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = color,
            fontSize = 17.sp,
            textAlign = TextAlign.Center
        )
    }
}
