package app.connections

import app.ui.state.ActiveState

/** The send button: sends the request unless one is already on its way. */
class SendButtonClickAction(private val viewModel: OfferFragment) : (ActiveState) -> Unit {
    override fun invoke(state: ActiveState) {
        if (viewModel.isSending.value) return
        viewModel.isSending.value = true
        SendRequestAction(viewModel)()
    }
}
