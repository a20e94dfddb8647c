package app.viewmodel.coroutines

import app.feed.FeedTab
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import kotlinx.coroutines.CoroutineScope

class SendCardViewedCoroutine(
    private val requestType: FeedTab,
    private val viewModel: RalteNixViewModel,
    private val cardId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the For You tab sends a view. Any other tab throws IllegalStateException before
        // anything is recorded.
        when (requestType) {
            // The id is recorded before the request is sent
            FeedTab.ForYou -> viewModel.responsesUseCase.api.sendCardViewed(
                cardId.also { id ->
                    viewModel.pendingItems.add(cardId)
                }
            )
            else -> error("не должно слаться")
        }
    }
}
