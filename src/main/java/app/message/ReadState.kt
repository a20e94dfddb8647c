package app.message

import app.design.ColorPalette

/**
 * Each state carries a palette color as its code.
 */
enum class ReadState (val code: Long) {
    READED(ColorPalette.colorAqua),
    SENDED(ColorPalette.colorWhite)
}
