/*
 * Adds a tap handler without a ripple to the given modifier, so tapping that element hides the tip
 * through HideTipAction.
 */
package app.connections

import androidx.compose.ui.Modifier
import app.ui.loading.clickableWithoutRipple as clickableNoRipple

class ConditionalHideTip(
    private val viewModel: OfferFragment,
) : Function1<Modifier, Modifier> {
    override fun invoke(it: Modifier): Modifier {
        return it.clickableNoRipple(HideTipAction(viewModel))
    }
}
