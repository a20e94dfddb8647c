/*
 * Renders a scrollable, paged list of user cards, or a "No results" message when the total count
 * is zero. LoadingItemsList turns the paging flow into lazy items and reads the total from a
 * MutableState held by the caller, so updating that state switches between the message and the
 * list. While the count is still null neither branch matches, and showLoad(lazyItems) is added
 * after the branch in every case.
 */
package search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import app.ui.loading.showLoad
import kotlinx.coroutines.flow.Flow
import ui.reportlist.UserCard
import ui.reportlist.CardShape
import app.user.UserResponse
import app.design.ColorPalette.colorAmber
import app.layout.MyLazyColumn
import androidx.compose.material.Text

@Composable
fun SearchMessage(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = colorAmber, fontSize = 14.sp)
}

@Composable
fun LoadingItemsList(
    loadingItems: Flow<PagingData<UserResponse>>,
    totalItemsCount: MutableState<Int?>,
    enabled: Boolean = true,
    onItemClick: (UserResponse) -> Unit
) {
    val lazyItems = loadingItems.collectAsLazyPagingItems()
    MyLazyColumn(
        contentPadding = PaddingValues(16.dp),
        isScrollEnabled = enabled,
        item = {
            val itemsCount = totalItemsCount.value ?: 0
            when {
                // A null total counts as 0 for itemsCount but is not equal to 0 here, so an
                // unknown total shows neither the message nor any cards.
                totalItemsCount.value == 0 -> item { SearchMessage("No results") }
                itemsCount > 0 -> items(lazyItems) { user ->
                    if (user != null) {
                        UserCard(
                            user = user, shape = CardShape.WIDE
                        ) {
                            onItemClick(user)
                        }
                    }
                }
            }
            showLoad(lazyItems)
        },
        verticalArrangement = Arrangement.spacedBy(16.dp)
    )
}
