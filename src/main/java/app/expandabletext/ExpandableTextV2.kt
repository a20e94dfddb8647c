/*
 * Shows a string clipped to a line limit and, when it overflows, rewrites the last visible line to
 * end in an ellipsis and a label in a second colour. Each text layout is stored in remembered
 * state, and an effect keyed on it chooses the text to show. Tapping lifts the line limit, which
 * triggers a new layout that restores the full text.
 */
package app.expandabletext

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.ui.modifier.expandableTextModifier

@Composable
fun ExpandableTextV2(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
    color: Color = ColorPalette.colorWhite,
    linkColor: Color = ColorPalette.colorIvory,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = 5.sp,
    viewMoreText: String = "view more"
) {
    val isTextExpanded = remember { mutableStateOf(false) }
    val canBeExpanded = remember { mutableStateOf(false) }
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on text, so a new string starts in full and is measured before any shortening.
    val displayText = remember(text) { mutableStateOf(buildAnnotatedText(text to color)) }
    val viewMore = "... $viewMoreText"

    LaunchedEffect(textLayoutResult.value) {
        val layoutResult = textLayoutResult.value ?: return@LaunchedEffect

        // After a tap the limit is lifted, so the full text is put back and the click is disabled,
        // which keeps it expanded.
        if (isTextExpanded.value) {
            displayText.value = buildAnnotatedText(
                text to color
            )
            canBeExpanded.value = false
            return@LaunchedEffect
        }
        if (isTextExpanded.value || !layoutResult.hasVisualOverflow) return@LaunchedEffect

        // Shorten the last visible line so that the "... view more" suffix fits into it
        val lastCharIndex = layoutResult.getLineEnd(maxLines - 1)
        // getLineEnd(maxLines - 1) is where the last allowed line ends, so maxLines must be at
        // least 1. For example, with the default label viewMore has 13 characters: if that line
        // ends at offset 80, 67 characters remain, and trailing spaces and dots are then trimmed.
        val adjustText = text.substring(startIndex = 0, endIndex = lastCharIndex)
            .dropLast(viewMore.length)
            .trimEnd { it == ' ' || it == '.' }

        // This new text is laid out again, and the effect stops early once it no longer overflows.
        displayText.value = buildAnnotatedText(
            "$adjustText... " to color,
            viewMoreText to linkColor
        )

        // The click is enabled only here, so text that fits ignores taps.
        canBeExpanded.value = true
    }

    Text(
        text = displayText.value,
        modifier = modifier.clickable(
            enabled = canBeExpanded.value
        ) {
            isTextExpanded.value = !isTextExpanded.value
        }.expandableTextModifier(),
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        maxLines = if (isTextExpanded.value) {
            Int.MAX_VALUE
        } else {
            maxLines
        },
        onTextLayout = { textLayoutResult.value = it }
    )
}

/**
 * Appends the parts in order, and each part gets a span that colours its whole length.
 */
fun buildAnnotatedText(vararg parts: Pair<String, Color>): AnnotatedString = buildAnnotatedString {
    parts.forEach { part ->
        append(AnnotatedString(part.first, listOf(
            AnnotatedString.Range(
                SpanStyle(color = part.second), 0, part.first.length
            )
        )))
    }
}
