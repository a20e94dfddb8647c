/*
 * Builds the paged user-search results from the fragment's query and a remembered cursor state,
 * and sends item clicks to the profile-opening handler.
 */
package discover.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.paging.compose.collectAsLazyPagingItems
import search.SearchFilters
import app.search.SearchResults

@Composable
internal fun SearchScreenContent(fragment: SearchFragment) {
    // Starts as null; the same state object goes to searchUsers as after and to SearchResults as
    // totalItemsCount.
    val cursor = remember { mutableStateOf<Int?>(null) }
    val viewModel = fragment.discoverViewModel
    val query = fragment.searchQuery
    val searchState = viewModel.searchUsers(
        query = query,
        params = SearchFilters(),
        after = cursor
    ).collectAsLazyPagingItems()
    SearchResults(
        lazyItems = searchState,
        totalItemsCount = cursor,
        searchedText = query,
        onItemClick = SearchUserObserver(fragment)
    )
}
