/*
 * Draws text on a filled, shaped background, with the caller's padding placed inside that
 * background so the fill surrounds the text.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette

@Composable
fun StyledText(
    text: String,
    fontSize: TextUnit = 12.sp,
    color: Color = ColorPalette.colorGray,
    textFromBackgroundPadding: PaddingValues,
    background: Color = ColorPalette.colorWhite,
    shape: Shape = AppShapes.labelShape,
    fontWeight: FontWeight? = null,
    modifier: Modifier = Modifier
) {
    // Background comes before padding, so the color also covers the padded area, and swapping them
    // would leave the padding unfilled. The caller's modifier is applied first, outside both.
    Text(
        text = text,
        color = color,
        fontSize = fontSize,
        modifier = modifier
            .background(background, shape)
            .padding(textFromBackgroundPadding),
        fontWeight = fontWeight
    )
}
