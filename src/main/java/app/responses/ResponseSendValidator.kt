package app.responses

import chat.ChatAction
import app.result.NetworkResult
import validation.setError

class ResponseSendValidator(
    private val chatAction: ChatAction,
    private val fragment: MediaResponseFragment,
) : (() -> Unit) {

    override fun invoke() {
        if (chatAction == ChatAction.SendResponseOrReject) {
            val hasText = fragment.messageText.value.isNotBlank()

            val responseState = fragment.getRalteNixState().value
            // A null state counts as ready; only a Loading or failed attachment counts as not
            // ready.
            val attachmentNotReady = responseState != null && responseState !is NetworkResult.Success
            // Blank text with a Loading attachment fails; blank text with no attachment state
            // passes.
            if (!hasText && attachmentNotReady) {
                setError(fragment.errorMessage, "Text or Attachment required")
                // No banner when there is no main activity.
                fragment.mainActivityOrNull?.showBanner(
                    3,
                    "Text or Attachment required"
                )
            }
        }
    }
}
