/*
 * Puts a chosen pay tag's text at the end of the request message and marks that tag selected,
 * after removing the previous tag's text.
 */
package app.connections

import app.paytag2.PayTagResponse

class AppendTextHandler(
    private val viewModel: OfferFragment,
) : Function1<PayTagResponse, Unit> {
    override fun invoke(it: PayTagResponse) {
        var message = viewModel.requestText.value
        // The limit uses the length before the old tag's text is removed; e.g. 1990 + 15 = 2005
        // leaves both the message and the selection unchanged.
        if (message.length + it.text.length < 2000) {
            viewModel.selectedPayTag.value?.let {
                // Here it is the previously selected tag, not the argument; every occurrence of
                // its text is removed.
                message = message.replace(it.text, "")
            }
            viewModel.requestText.value = message + it.text
            viewModel.selectedPayTag.value = it
        }
    }
}
