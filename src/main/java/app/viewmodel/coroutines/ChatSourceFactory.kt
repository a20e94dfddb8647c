/*
 * Factory whose every call builds a new ChatSource for one chat id, wired to the view model's API
 * holder, a page collector and an event handler.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.ChatSource

class ChatSourceFactory(
    private val chatId: Int,
    private val viewModel: ConnectionsViewModel,
) : () -> ChatSource {
    override fun invoke(): ChatSource {
        return ChatSource(
            viewModel.apiHolder,
            chatId,
            ChatPageCollector(chatId, viewModel),
            ConnectionEventHandler(viewModel)
        ).also {
            // Each call replaces the view model's chatSource, so it always points at the most
            // recently built instance.
            viewModel.chatSource = it
        }
    }
}
