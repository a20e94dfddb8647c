package theme

import androidx.compose.ui.graphics.Color
import app.design.ColorPalette

/** The presentation's text colour: the palette's blue. */
val StrongBlue: Color = ColorPalette.colorBlue
