/*
 * Computes the send control state: loading while sending or while the attachment request loads,
 * otherwise enabled when text is non-blank or an attachment succeeded, and the text stays under
 * 2000 characters.
 */
package app.responses

import app.result.NetworkResult
import attachment.AttachmentResponse
import app.ui.state.ActiveState

class AnswerSubmitState(val screen: MediaResponseFragment) : () -> ActiveState {
    override operator fun invoke() = when {
        screen.isSending.value -> ActiveState.LOADING
        screen.ralteNixState.value is NetworkResult.Loading<AttachmentResponse> -> ActiveState.LOADING
        else -> {
            val before = screen.messageText.value
            ActiveState.fromBoolean(
                (before.isNotBlank() || screen.ralteNixState.value is NetworkResult.Success<*>) &&
                        before.length < 2000
            )
        }
    }
}
