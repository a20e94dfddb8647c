/*
 * Holds two shared defaults: a palette colour and a spacing value from the design dimensions.
 */
package app.config2

import androidx.compose.ui.graphics.Color
import app.design.ColorPalette
import app.design.Dimensions
import dimens.Spacing

object DefaultValues {
    val timeout: Color = ColorPalette.colorTeal
    val defaultStyle: Spacing = Dimensions.spacing16
}
