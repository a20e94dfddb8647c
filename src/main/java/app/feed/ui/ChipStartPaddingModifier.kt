/*
 * Modifier transform that fills the background with colorSilver in chipShape; RequestTypeChip
 * gives it as the branch for a selected chip.
 */
package app.feed.ui

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import app.design.ColorPalette
import app.design.Dimensions

object ChipStartPaddingModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.background(ColorPalette.colorSilver, Dimensions.chipShape)
    }
}
