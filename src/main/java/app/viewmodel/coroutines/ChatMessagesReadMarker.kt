/*
 * Publishes a message page's item count to the connections view model, then sends one readMessage
 * request for each incoming message on that page, in page order.
 */
package app.viewmodel.coroutines

import androidx.activity.p_2
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import app.message.MessageResponse
import app.message.ReadMessageRequest
import paging.Page

class ChatMessagesReadMarker(
    private val chatId: Int,
    private val viewModel: ConnectionsViewModel,
    private val messages: Page<MessageResponse>
) {
    suspend operator fun invoke() {
        viewModel.messagesCount.value = messages.itemCount
        // Only messages whose isOut is false are marked; if none are left, no requests are sent.
        val toMark = messages.items.filter { !it.isOut }
        p_2.j0("message read start:${toMark.map { it.getText() }}")
        // Requests run one after another, so a call that throws stops the remaining ones.
        toMark.forEach { msg ->
            viewModel.serviceHolder.api.readMessage(ReadMessageRequest(chatId, msg.getId()))
        }
    }
}
