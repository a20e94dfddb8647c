package app.viewmodel.coroutines

import app.feed.FeedTab
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel

class SendCardViewedCoroutine(
    private val requestType: FeedTab,
    private val viewModel: RalteNixViewModel,
    private val cardId: Int
) {
    suspend fun run() {
        // Only the default tab sends a view. Any other tab throws IllegalStateException before
        // anything is recorded.
        when (requestType) {
            // The id is recorded before the request is sent
            FeedTab.DEFAULT_TAB -> viewModel.feedRepository.api.sendCardViewed(
                cardId.also { id ->
                    viewModel.selectedIds.add(cardId)
                }
            )
            else -> error("не должно слаться")
        }
    }
}
