/*
 * Applies the same overlay-clickable modifier, with a null argument, as AddIfDefaultBlock.
 */
package app.ui.chat

import androidx.compose.ui.Modifier
import app.ui.loading.clickableWithOverlay

object AddIfSecondBlock : (Modifier) -> Modifier {
    override fun invoke(addIf: Modifier): Modifier {
        return addIf.clickableWithOverlay(null)
    }
}
