/*
 * Renders one section of the requests screen. The selected RequestTab picks one of three
 * PaginationData sources, and that source's list state, item count and paged items drive a lazy
 * column topped by a sticky tab header. A row is drawn only for an item with a non-null type and a
 * direction that can be resolved against myUser. Each row goes to MessageRows.renderMessageItem
 * together with the click callbacks. showLoad is appended after the rows, using the same paged
 * items.
 */
package app.connections4

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.items
import api.model.UserProfile
import app.connections2.ConnectionWithUserResponse
import app.layout.MyLazyColumn
import app.requests.RequestTab
import app.ui.loading.showLoad
import app.user.UserResponse
import app.viewmodel.coroutines.PaginationData
import connections.TransactionDirection
import app.chat6.MessageRows

/**
 * All state and callbacks come in through the constructor, and the section is drawn by calling the
 * instance itself through invoke.
 */
class ConnectionsSectionContent(
    private val selectedTab: State<RequestTab>,
    private val firstItems: PaginationData<ConnectionWithUserResponse>,
    private val secondItems: PaginationData<ConnectionWithUserResponse>,
    private val thirdItems: PaginationData<ConnectionWithUserResponse>,
    private val filters: List<RequestTab>,
    private val index: Int,
    private val onFilterClick: (RequestTab, UserProfile) -> Unit,
    private val onRequestClick: (direction: TransactionDirection, user: UserResponse) -> Unit,
    private val onItemClick: (ConnectionWithUserResponse, UserProfile) -> Unit
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(myUser: UserResponse, user: UserResponse) {
        // The when expression has no else, so these three branches cover every RequestTab. Each
        // tab keeps its own listState, so switching tabs restores that tab's scroll position.
        val paginationData = when (selectedTab.value) {
            RequestTab.AllRequests -> firstItems
            RequestTab.Outgoing -> secondItems
            RequestTab.Incoming -> thirdItems
        }
        MyLazyColumn(
            listState = paginationData.listState,
            modifier = Modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The header stays pinned above the rows and is emitted even when the count is null or
            // zero. Tab clicks receive user as the extra profile.
            stickyHeader(key = null) {
                StickyHeaderContent(
                    selectedTab = selectedTab,
                    tabs = filters,
                    onTabClick = onFilterClick,
                    extra = user
                )
            }
            // A null count means the total is not known yet. It matches neither branch, so only
            // the header and the loader are shown. Zero shows the empty state, and any positive
            // count shows rows.
            if (paginationData.itemsCount.value == 0) {
                item {
                    EmptyContent(selectedTab)
                }
            } else if ((paginationData.itemsCount.value ?: 0) > 0) {
                // With a null key, rows are keyed by position. A slot whose item is still null,
                // for example a placeholder, renders nothing.
                items(items = paginationData.items, key = null) { item ->
                    item?.let {
                        if (it.type != null) {
                            // A null direction skips the row entirely, even though the item has a
                            // type.
                            val direction =
                                it.getDirectionByUserId(myUser.count)
                            direction?.let { transactionDirection ->
                                val userProfile =
                                    when (transactionDirection) {
                                        // Outgoing rows show myUser's profile, incoming rows the
                                        // other user.
                                        TransactionDirection.OUTGOING -> {
                                            myUser
                                        }

                                        TransactionDirection.INCOMING -> {
                                            user
                                        }
                                    }
                                // The row click goes through an ItemClickAction2 built from
                                // onItemClick, this item and user. onRequestClick is passed
                                // through unchanged.
                                MessageRows.renderMessageItem(
                                    it,
                                    userProfile,
                                    ItemClickAction2(onItemClick, it, user),
                                    onRequestClick,
                                    transactionDirection = transactionDirection,
                                    modifier = Modifier.padding(horizontal = 16.dp)
                                )
                            }
                        }
                    }
                }
            }
            // This is emitted after either branch, so it also follows the empty state and the
            // not-yet-counted case.
            showLoad(items = paginationData.items)
        }
    }
}
