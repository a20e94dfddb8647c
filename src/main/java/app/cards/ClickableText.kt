/*
 * Renders link-aware blue text, and makes it selectable only when a surface is shown.
 */
package app.cards

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.text.showStyledTextLinks

@Composable
fun ClickableText(
    text: String,
    showSurface: Boolean,
    onClickLink: (String) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    val textColor = ColorPalette.colorBlue

    // Wrapping the call in a composable lambda lets both branches below emit the same text without
    // repeating its arguments.
    val shown = @Composable {
        showStyledTextLinks(
            text = text,
            modifier = modifier,
            color = textColor,
            fontSize = 13.sp,
            enabled = enabled,
            onClickLink = onClickLink
        )
    }

    // Текст можно выделять только внутри SelectionContainer
    if (showSurface) {
        // Here showSurface alone decides selectability, while RequestAnswer takes a separate
        // selectable flag.
        SelectionContainer { shown() }
    } else {
        shown()
    }
}
