/*
 * Receives message pages and, for each one, passes the page and the fixed chatId to a
 * ChatMessagesReadMarker run through launchInScope on the connections view model.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import app.message.MessageResponse
import paging.Page
import viewmodelutil.launchInScope

class ChatPageCollector(
    private val chatId: Int,
    private val viewModel: ConnectionsViewModel
) : Function1<Page<MessageResponse>, Unit> {
    override fun invoke(page: Page<MessageResponse>) {
        viewModel.launchInScope { ChatMessagesReadMarker(chatId, viewModel, page)() }
    }
}
