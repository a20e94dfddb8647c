/*
 * Marks the incoming messages of a loaded page as read: invoking it with a page starts work
 * through ViewModelLauncher, and that work sends one mark-read call per message.
 */
package app.viewmodel.coroutines

import app.message.MessageResponse
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import chat.MarkReadRequest
import paging.Page
import app.viewmodel.ViewModelLauncher

class ChatSourceCallback(
    private val chatId: Int,
    private val viewModel: ConnectionsViewModel
) : (Page<MessageResponse>) -> Unit {
    override fun invoke(chatSource: Page<MessageResponse>) {
        ViewModelLauncher.launch(viewModel) {
            // Outgoing messages are dropped, so a page of five messages with two outgoing leads to
            // three calls, made in page order.
            val messages = chatSource.items.filterNot { it.isOut }
            androidx.activity.p_2.j0("message read start:${messages.map { it.getText() }}")
            messages.forEach { message ->

                val request = MarkReadRequest(chatId, message.getId())

                viewModel.messageRepository.api.markAsRead(
                    request.chatId,
                    request.messageId,
                    request
                )
            }
        }
    }
}
