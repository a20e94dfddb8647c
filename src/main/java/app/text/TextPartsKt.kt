package app.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import app.design.ColorPalette

/**
 * Builds one clickable text from the parts. Only ClickableTextItem parts react to taps.
 */
@Composable
fun TextParts(
    textParts: List<TextItem>,
    color: Color = ColorPalette.colorWhite,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    modifier: Modifier = Modifier
) {


    val annotatedString = buildAnnotatedString {
        textParts.forEachIndexed { index, item ->
            when (item) {
                is TextItem.PlainTextItem -> {
                    // Color and size fall back to the parameters. A missing weight becomes Normal,
                    // and because span styles override the base style, the fontWeight parameter
                    // has no effect on these spans.
                    withStyle(
                        style = SpanStyle(
                            color = item.color ?: color,
                            fontSize = item.fontSize ?: fontSize,
                            fontWeight = item.fontWeight ?: FontWeight.Normal
                        )
                    ) {
                        append(item.text)
                    }
                }

                is TextItem.ClickableTextItem -> {
                    // The link's own text is its tag and its position in the parts is the
                    // annotation, so a click can be matched back to it.
                    pushStringAnnotation(
                        tag = item.text,
                        annotation = index.toString()
                    )
                    // No fontSize is set here, so links take their size from the base style.
                    withStyle(
                        style = SpanStyle(
                            color = item.color ?: color,
                            fontWeight = item.fontWeight ?: FontWeight.Normal
                        )
                    ) {
                        append(item.text)
                    }
                    // Closes the annotation so it covers only this link's text.
                    pop()
                }
            }
        }
    }

    val clickableItems = textParts.filterIsInstance<TextItem.ClickableTextItem>()

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily,
            textAlign = textAlign ?: TextAlign.Unspecified
        ),
        overflow = overflow,
        maxLines = maxLines,
        onClick = { offset ->
            clickableItems.forEach { item ->
                val annotation = annotatedString.getStringAnnotations(
                    tag = item.text,
                    start = offset,
                    end = offset
                ).firstOrNull { it.item == textParts.indexOfFirst { part -> part === item }.toString() }

                // Only the link whose own position is annotated at the tapped offset fires, so
                // links with equal text stay apart. A tap outside any link finds no annotation,
                // and nothing runs.
                if (annotation != null) {
                    item.onClick()
                }
            }
        }
    )
}
