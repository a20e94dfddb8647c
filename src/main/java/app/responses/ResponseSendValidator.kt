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
            // Only an uploaded attachment counts as ready; none, a Loading or a failed one does
            // not.
            val attachmentNotReady = responseState !is NetworkResult.Success
            // Blank text fails unless an attachment is uploaded.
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
