/*
 * Ties each counter condition to the palette colour its caption is drawn in.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import app.design.ColorPalette

enum class CounterState(val color: Color) {
    NO_TEXT(ColorPalette.colorRed),
    TEXT_ENTERED(ColorPalette.colorNavy),
    TEXT_EQUALS_MAX(ColorPalette.colorRose);

    companion object
}
