/*
 * Adds clickableWithOverlay, called with a null argument, to any modifier passed in.
 */
package app.request.views

import androidx.compose.ui.Modifier
import app.ui.loading.clickableWithOverlay

object AddIfDefaultLambda : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier) =
        modifier.clickableWithOverlay(null)
}
