/*
 * Applies clickableWithOverlay with a null argument to the modifier it receives.
 */
package app.request.views

import androidx.compose.ui.Modifier
import app.ui.loading.clickableWithOverlay

object NullableAddIfLambda : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier) =
        modifier.clickableWithOverlay(null)
}
