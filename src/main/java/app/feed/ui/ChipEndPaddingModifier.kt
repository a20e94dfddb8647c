/*
 * Modifier transform that adds a 1 dp colorSmoke border in chipShape; RequestTypeChip gives it as
 * the else branch of its selection check.
 */
package app.feed.ui

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.design.Dimensions

object ChipEndPaddingModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.border(1.dp, ColorPalette.colorSmoke, Dimensions.chipShape)
    }
}
