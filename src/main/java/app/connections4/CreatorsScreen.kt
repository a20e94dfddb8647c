/*
 * Draws a paged list of connections with a filter header, an empty state and a trailing load
 * indicator. Which branch is shown depends on itemsTotalCount: zero shows the empty view, a
 * positive count shows the paged rows, and null shows neither. The caller owns all the state
 * holders. This screen writes expandedState when the first row appears and writes layoutState with
 * that row's layout coordinates, so the caller can read both after composition.
 */
package app.connections4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed
import app.connections.ui.ConnectionFilter
import app.connections2.ConnectionResponse
import app.layout.MyLazyColumn
import app.ui.SortHeader
import app.ui.loading.thenIf as addIf
import app.ui.loading.clickableWithoutRipple as noRippleClickable
import app.ui.loading.showHorizontalLoad
import app.items.ItemRow
import com.quasavik.androidapp.R

/**
 * The constructor only stores references to the list, paging and state objects it receives. Each
 * call to invoke reads their current values, so recomposition picks up changes without the
 * instance being rebuilt.
 */
class CreatorsScreen(
    private val listState: LazyListState,
    private val itemsTotalCount: State<Int?>,
    private val items: LazyPagingItems<ConnectionResponse>,
    private val filterState: MutableState<ConnectionFilter>,
    private val onRefresh: () -> Unit,
    private val onEmpty: () -> Unit,
    private val hasItems: State<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val onLoad: () -> Unit,
    private val layoutState: MutableState<LayoutCoordinates?>,
    private val onItemSelected: (ConnectionResponse) -> Unit,
) {

    @Composable
    operator fun invoke() {

        MyLazyColumn(
            listState = listState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = {
                println("itemsTotalCount.value:${itemsTotalCount.value}")
                item {
                    // The header is hidden only when the filter is ALL and the count is exactly 0.
                    // A null count still shows it, and so does any other filter even with no
                    // results, which lets the user change the filter from an empty list.
                    if(filterState.value != ConnectionFilter.ALL || itemsTotalCount.value != 0)
                    SortHeader(
                        modifier = Modifier.padding(top = 8.dp, bottom = 24.dp)
                            .noRippleClickable { onRefresh() },
                        text = stringResource(R.string.filter_by),
                        defaultText = filterState.value.title
                    )
                }
                if (itemsTotalCount.value == 0) {
                    item {
                        // fillParentMaxSize sizes the box to the list's viewport, so the empty
                        // view is centred on the visible screen instead of collapsing to its own
                        // height.
                        Box(modifier = Modifier.fillParentMaxSize()) {
                            EmptyStateView(
                                title = filterState.value.emptyMessage,
                                buttonText = stringResource(R.string.take_a_look_at_our_creators),
                                modifier = Modifier.align(Alignment.Center),
                                onButtonClick = onEmpty
                            )
                        }
                    }

                } else if ((itemsTotalCount.value ?: 0) > 0){
                    itemsIndexed(items) { index, item ->
                        if (item != null) {
                            // The first row expands once the list has items and triggers loading
                            if (index == 0 && hasItems.value) {
                                // With the Unit key the effect runs once each time this item
                                // enters composition. If row 0 scrolls out and back in, it runs
                                // again: it sets expanded and then calls onLoad, in that order.
                                LaunchedEffect(Unit) {
                                    expandedState.value = true
                                    onLoad()
                                }
                            }
                            // Keyed on item, the callback keeps the same instance across
                            // recompositions until the item changes, so ItemRow does not see a new
                            // lambda on every pass.
                            val onClick = remember(item) { { onItemSelected(item) } }
                            ItemRow(
                                item = item,
                                onClick = onClick,
                                modifier = Modifier.addIf(index == 0 && expandedState.value) {
                                    onGloballyPositioned {
                                        // Coordinates are stored only if the node is still
                                        // attached and has a height above zero. This keeps a
                                        // detached or unmeasured pass from replacing a usable
                                        // value.
                                        if (it.isAttached && it.size.height > 0) {
                                            layoutState.value = it
                                        }
                                    }
                                }
                            )
                        }
                    }


                }



                showHorizontalLoad(items)

            }
        )
    }
}
