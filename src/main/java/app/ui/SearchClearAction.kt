/*
 * Turns a nullable callback into a modifier transform that makes any modifier clickable without a
 * ripple, through NullSafeAction.
 */
package app.ui

import androidx.compose.ui.Modifier
import app.ui.loading.clickableWithoutRipple

internal class SearchClearAction(private val onClick: (() -> Unit)?) :
    (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier {
        return modifier.clickableWithoutRipple(NullSafeAction(onClick))
    }
}
