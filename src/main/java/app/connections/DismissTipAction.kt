/*
 * A no-argument callback that hides the tip on the fragment.
 */
package app.connections

class DismissTipAction(
    private val viewModel: OfferFragment,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.hideTip()
    }
}
