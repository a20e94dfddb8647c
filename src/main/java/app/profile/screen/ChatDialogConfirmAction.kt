/*
 * Dialog confirm step. It sends the message so that a failure reports false and runs onCancel, and
 * a success reports true and runs onConfirm.
 */
package app.profile.screen

import app.message.MessageToSend

class ChatDialogConfirmAction(
    private val chatFragment: ChatFragment,
    private val message: MessageToSend,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        chatFragment.sendMessage(
            message,
            ChatAcceptAction(chatFragment, onCancel),
            ChatRejectAction(chatFragment, onConfirm)
        )
    }
}
