package design

import app.design.FontTheme

/** The app's font families by use; amounts (the wallet's balance) are set in the app font. */
object AppFonts {
    val numbers = FontTheme.fontFamily
}
