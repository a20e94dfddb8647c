/*
 * A no-argument callback that hides the tip; ConditionalHideTip attaches it to taps.
 */
package app.connections

class HideTipAction(
    private val viewModel: OfferFragment,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.hideTip()
    }
}
