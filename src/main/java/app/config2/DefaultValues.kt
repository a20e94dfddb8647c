package app.config2

import app.design.ColorPalette
import app.design.Dimensions
import dimens.Spacing

object DefaultValues {
    val timeout: Long = ColorPalette.colorTeal
    /**
     * Read from the design dimensions when this object is first accessed.
     */
    val defaultStyle: Spacing = Dimensions.spacing16
}
