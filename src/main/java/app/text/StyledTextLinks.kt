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

/** Text whose web links, e-mail addresses and phone numbers are underlined (or drawn in [linkStyle]); while enabled, a tap on a link calls onClickLink with it. */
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
        // Whole e-mail addresses first (openLink opens the mail composer for them), then web links outside them, then
        // phone numbers in international form ("+" and at least 7 digits), handed on as tel: links (opened by their dialler).
        val taken = mutableListOf<IntRange>()
        for (pattern in listOf(Patterns.EMAIL_ADDRESS, Patterns.WEB_URL, Patterns.PHONE)) {
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                val range = matcher.start() until matcher.end()
                if (taken.any { it.first <= range.last && range.first <= it.last }) continue
                if (pattern == Patterns.PHONE && (!matcher.group().startsWith("+") || matcher.group().count { it.isDigit() } < 7)) continue
                taken += range
                val link = if (pattern == Patterns.PHONE) "tel:" + matcher.group().filter { it.isDigit() || it == '+' } else matcher.group()
                if (enabled) addLink(LinkAnnotation.Clickable(link, TextLinkStyles(linkStyle)) { onClickLink(link) }, matcher.start(), matcher.end())
                else addStyle(linkStyle, matcher.start(), matcher.end())
            }
        }
    }
    Text(annotated, modifier, color = color, fontSize = fontSize, textAlign = textAlign, overflow = overflow, maxLines = maxLines, onTextLayout = onTextLayout)
}
