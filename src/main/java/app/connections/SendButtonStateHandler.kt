package app.connections

import app.ui.state.ActiveState

/** The send button's state: loading while sending or while a file uploads, inactive until the request has text. */
class SendButtonStateHandler(private val viewModel: OfferFragment) : () -> ActiveState {
    override fun invoke(): ActiveState = when {
        viewModel.isSending.value || HasLoadingAttachment(viewModel)() -> ActiveState.LOADING
        viewModel.requestText.value.isBlank() -> ActiveState.NOT_ACTIVE
        else -> ActiveState.ACTIVE
    }
}
