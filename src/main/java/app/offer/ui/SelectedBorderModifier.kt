/*
 * Adds a 1 dp rose border in the card shape to the modifier it is given. OfferCard passes it to
 * addIf together with its error flag.
 */
package app.offer.ui

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette

internal object SelectedBorderModifier : (Modifier) -> Modifier {
    override fun invoke(
        modifier: Modifier,
    ): Modifier = modifier.border(
        width = 1.dp,
        color = ColorPalette.colorRose,
        shape = AppShapes.cardShape,
    )
}
