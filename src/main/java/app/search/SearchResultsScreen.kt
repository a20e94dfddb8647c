/*
 * Renders paged user search results in a padded, 16 dp spaced lazy column. It chooses among three
 * states from the caller's shared state: empty query, zero results, or the result cards. Clicks
 * report the user and its list index back through onItemClick.
 */
package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed
import app.layout.MyLazyColumn
import app.ui.loading.showLoad
import ui.reportlist.CardShape
import ui.reportlist.UserCard
import app.user.UserResponse

@Composable
fun SearchResults(
    lazyItems: LazyPagingItems<UserResponse>,
    totalItemsCount: MutableState<Int?>,
    searchedText: MutableState<String>,
    onItemClick: (UserResponse, Int) -> Unit
) {
    MyLazyColumn(
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = {
            if (searchedText.value == "") {
                item(content = EmptySearchStates.emptySearchItem)
            } else {
                androidx.activity.p_2.j0("SearchedList items:" + lazyItems.itemSnapshotList.items.map { it.name })
                // A null total passes this check. It then fails the next check as 0, so no cards
                // and no empty message appear; a negative total also shows nothing.
                if (totalItemsCount.value != 0) {
                    if ((totalItemsCount.value ?: 0) > 0) {
                        // Null entries draw nothing but still keep their index, so the index
                        // passed on click matches the position in the paged list.
                        itemsIndexed(lazyItems) { index, item ->
                            item?.let { user ->
                                UserCard(shape = CardShape.WIDE, user = user) {
                                    onItemClick(user, index)
                                }
                            }
                        }
                    }
                } else {
                    item(content = EmptySearchStates.emptyResultsItem)
                }
                // Appended after either the cards or the empty message whenever the query is not
                // empty.
                showLoad(lazyItems)
            }
        }
    )
}
