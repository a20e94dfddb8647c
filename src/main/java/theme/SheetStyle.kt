package theme

import app.design.ColorPalette
import app.design.Dimensions

/** The bottom sheets' background colour and shape, from the design system. */
object SheetStyle {
    val background = ColorPalette.sheetBackground
    val shape = Dimensions.sheetShape
}
