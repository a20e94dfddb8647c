package app.text

import android.util.Patterns
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.design.ColorPalette

/** Text whose web links are underlined (or drawn in [linkStyle]); while enabled, a tap on a link calls onClickLink with it. */
@Composable
fun showStyledTextLinks(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.colorWhite,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    linkStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
    onClickLink: (String) -> Unit,
) {
    val annotated = buildAnnotatedString {
        append(text)
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            val link = matcher.group()
            if (enabled) addLink(LinkAnnotation.Clickable(link, TextLinkStyles(linkStyle)) { onClickLink(link) }, matcher.start(), matcher.end())
            else addStyle(linkStyle, matcher.start(), matcher.end())
        }
    }
    Text(annotated, modifier, color = color, fontSize = fontSize, textAlign = textAlign, overflow = overflow, maxLines = maxLines, onTextLayout = onTextLayout)
}
