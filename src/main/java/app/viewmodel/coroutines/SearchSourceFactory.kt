package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.SearchSource
import compose.runtime.b3_2
import compose.runtime.m1_2
import search.SearchFilters

class SearchSourceFactory(
    private val viewModel: DiscoverViewModel,
    private val messagesFilter: SearchFilters,
    private val queryState: b3_2<String>,
    private val pageState: m1_2<Int>
) : Function0<SearchSource> {
    /**
     * Each call builds a new source.
     */
    override fun invoke(): SearchSource {
        val source = SearchSource(
            viewModel.userSearchApi,
            SetPageIndexAction(pageState),
            DiscoverEventListener(viewModel),
            messagesFilter,
            queryState
        )
        // The source is stored on the view model before it is returned, so the view model always
        // holds the latest one.
        viewModel.selectedIds = source
        return source
    }
}
