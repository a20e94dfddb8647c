/*
 * Passes a modifier through ifElse, choosing ShadowPadding or BackgroundPadding by
 * AndroidVersion.isApiAbove30.
 */
package app.cards

import androidx.compose.ui.Modifier
import app.config2.AndroidVersion
import app.ui.loading.ifElse

object CardIconSelector : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.ifElse(AndroidVersion.isApiAbove30, ShadowPadding, BackgroundPadding)
    }
}
