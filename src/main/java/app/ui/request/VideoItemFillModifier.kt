/*
 * Singleton modifier transform that appends clickableWithOverlay(null) to the given modifier and
 * is applied conditionally by the video card.
 */
package app.ui.request

import app.ui.loading.clickableWithOverlay
import androidx.compose.ui.Modifier

internal object VideoItemFillModifier : Function1<Modifier, Modifier> {
    override fun invoke(
        modifier: Modifier
    ): Modifier {
        return modifier.clickableWithOverlay(null)
    }
}
