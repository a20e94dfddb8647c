package app.message

import androidx.compose.ui.graphics.Color
import app.design.ColorPalette

/**
 * Each state carries the palette color it is shown in.
 */
enum class ReadState (val color: Color) {
    READED(ColorPalette.colorAqua),
    SENDED(ColorPalette.colorWhite)
}
