/*
 * Function object that appends a 1dp ColorPalette.colorRose border shaped by Dimensions.spacing12
 * to the given modifier, the same output as ConditionalModifierBuilder.
 */
package app.members

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.design.Dimensions

object PaddingModifierBuilder : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.border(
            width = 1.dp,
            color = ColorPalette.colorRose,
            shape = Dimensions.spacing12
        )
    }
}
