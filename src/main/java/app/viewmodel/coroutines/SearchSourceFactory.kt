/*
 * Builds a SearchSource on each call from the discover view model's userSearchApi, the last
 * applied filters and the searched-text state. It also wires in an IntStateSetter over countState
 * and a DiscoverEventHandler.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.SearchSource
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import search.SearchFilters

class SearchSourceFactory(
    private val viewModel: DiscoverViewModel,
    private val lastAppliedFilters: SearchFilters,
    private val searchedText: State<String>,
    private val countState: MutableState<Int?>
) : Function0<SearchSource> {
    override fun invoke(): SearchSource {
        val source = SearchSource(
            viewModel.userSearchApi,
            IntStateSetter(countState),
            DiscoverEventHandler(viewModel),
            lastAppliedFilters,
            searchedText
        )
        // The new source replaces viewModel.searchSource, so only the most recent one stays
        // reachable through the view model.
        viewModel.searchSource = source
        return source
    }
}
