/*
 * Renders a StringResource as Material Text by resolving it to a plain string and passing each
 * styling argument straight through. By default the text is white, uses the ambient
 * LocalTextStyle, has no line limit and clips on overflow.
 */
package app.text

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.resources.StringResource
import app.design.ColorPalette

@Composable
fun showStyledText(
    text: StringResource,
    color: Color = ColorPalette.colorWhite,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    modifier: Modifier = Modifier,
) {
    // The resource is resolved each time this function composes. Explicit color, fontSize,
    // fontWeight and similar arguments override the matching fields of style, while null or
    // Unspecified values keep the style's own values.
    Text(
        text = text.asString(),
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        maxLines = maxLines,
        overflow = overflow,
        style = style,
        fontWeight = fontWeight,
        textAlign = textAlign,
        fontFamily = fontFamily,
        modifier = modifier
    )
}
