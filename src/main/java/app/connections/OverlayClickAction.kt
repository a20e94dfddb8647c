package app.connections

/** A tap on the overlay over the send bar while the tip shows: hides the tip. */
class OverlayClickAction(private val viewModel: OfferFragment) : () -> Unit {
    override fun invoke() {
        viewModel.hideTip()
    }
}
