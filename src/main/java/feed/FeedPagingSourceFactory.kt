/*
 * Builds a new paging source on each call, choosing by the selected tab. Top content gets
 * TopContentSource over the feed view model's post API and the chosen period. Every other tab gets
 * RalteNixSource with the tab, filters, pending items and an analytics callback run in the view
 * model. Both report their count into the same itemsCount state.
 */
package feed

import androidx.compose.runtime.MutableState
import androidx.paging.PagingSource
import app.feed.FeedTab
import app.feed.pagination.FeedPaginationContainerParams
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.RalteNixSource
import kotlinx.coroutines.launch
import requestcard.RequestCardResponse

/** Builds a feed tab's page source for [params]; the first page's item count goes into [itemsCount]. */
class FeedPagingSourceFactory(
    private val itemsCount: MutableState<Int?>,
    private val viewModel: RalteNixViewModel,
    private val params: FeedPaginationContainerParams,
) : () -> PagingSource<Int, RequestCardResponse> {
    /**
     * TopContent is the only tab sent away from RalteNixSource; every other tab goes to the else
     * branch.
     */
    override fun invoke(): PagingSource<Int, RequestCardResponse> = if (params.selectedTab == FeedTab.TopContent)
        /**
         * TopContentSource calls this count lambda only for page 1.
         */
        TopContentSource(viewModel.responsesUseCase.api, params.topContentPeriod) { itemsCount.value = it }
    else RalteNixSource(
        viewModel.responsesUseCase,
        { itemsCount.value = it },
        params.selectedTab,
        params.nftFilter,
        { event -> viewModel.launch { viewModel.analyticsTracker.logEvent2(event) } },
        viewModel.pendingItems,
        params.followingSelectedFilter,
    )
}
