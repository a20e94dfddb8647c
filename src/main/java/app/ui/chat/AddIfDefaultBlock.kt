/*
 * Makes a modifier clickable with an overlay, passing null to clickableWithOverlay.
 */
package app.ui.chat

import androidx.compose.ui.Modifier
import app.ui.loading.clickableWithOverlay

object AddIfDefaultBlock : (Modifier) -> Modifier {
    override fun invoke(addIf: Modifier): Modifier {
        return addIf.clickableWithOverlay(null)
    }
}
