/*
 * Describes one segment of composed text: either plain text with optional colour, size and weight
 * overrides, or clickable text that defaults to ivory and carries a tap callback.
 */
package app.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.design.ColorPalette

sealed class TextItem {
    class PlainTextItem(
        val text: String,
        val color: Color? = null,
        val fontSize: TextUnit? = null,
        val fontWeight: FontWeight? = null,
    ) : TextItem()

    class ClickableTextItem(
        val text: String,
        val color: Color? = ColorPalette.colorIvory,
        val fontWeight: FontWeight? = null,
        val onClick: () -> Unit
    ) : TextItem()
}
