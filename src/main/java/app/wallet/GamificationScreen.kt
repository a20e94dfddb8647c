/*
 * Builds the wallet screen as one lazy list whose rows depend on the selected tab. WalletContent
 * picks a scroll state, then hands DiscoverListContent a remembered builder. That builder always
 * adds the coming-soon balance row and a sticky tab header, followed by either the paged
 * transactions with their load-state rows or the levels list. The private LazyListScope helpers
 * each add one item from the lambdas in GamificationComposables. Tab changes go through the
 * MutableState shared with StickyTabHeader.
 */
package app.wallet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.paging.compose.items
import app.user.UserResponse
import charges.ChargeListItem
import app.result.NetworkResult
import app.viewmodel.coroutines.PaginationData
import gamification.GamificationLevelHolderResponse
import app.layout.DiscoverListContent
import app.ui.loading.loadStateItems

private fun LazyListScope.spacer() {
    item(content = GamificationComposables.spacerContent)
}

private fun LazyListScope.stillInProgressItem() {
    item(content = GamificationComposables.stillInProgressContent)
}

private fun LazyListScope.tabsContent(
    profileState: State<NetworkResult<UserResponse?>>,
    onClaimClick: () -> Unit
) {
    item {
        ComingSoonItem(
            profileState,
            onAction = onClaimClick
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun WalletContent(
    userProfile: State<NetworkResult<UserResponse?>>,
    selectedTab: MutableState<GamificationTab>,
    transactionsPaginationData: PaginationData<ChargeListItem>,
    onClaimClick: () -> Unit,
    levelsResponse: State<NetworkResult<List<GamificationLevelHolderResponse>>?>
) {
    // Transactions reuse the list state kept in the pagination data. The Levels state is
    // remembered only while that branch runs, so leaving Levels and coming back starts it from the
    // top.
    val findTransactionsListState = when (selectedTab.value) {
        GamificationTab.Levels -> rememberLazyListState()
        GamificationTab.Transactions -> transactionsPaginationData.listState
    }
    // The builder is remembered against the five holders themselves, not the values inside them,
    // so it is rebuilt only when a different holder or callback object is passed in.
    DiscoverListContent(
        state = findTransactionsListState,

        contentPadding = PaddingValues(vertical = 16.dp),
        content = remember<LazyListScope.() -> Unit>(
            userProfile,
            onClaimClick,
            selectedTab,
            levelsResponse,
            transactionsPaginationData
        ) {
            {
                tabsContent(userProfile, onClaimClick)
                stickyHeader {
                    StickyTabHeader(selectedTab = selectedTab)
                }
                when (selectedTab.value) {
                    GamificationTab.Transactions -> {
                        // A null key lets rows be identified by position; each row goes through
                        // transactionItemContent, which skips null placeholders.
                        items(
                            items = transactionsPaginationData.pagingItems,
                            key = null,
                            itemContent = GamificationComposables.transactionItemContent
                        )
                        loadStateItems(transactionsPaginationData.pagingItems, GamificationComposables.tabsContent)
                    }
                    GamificationTab.Levels -> {
                        spacer()
                        val levelsResponseValue = levelsResponse.value
                        // No response yet, or one still loading, shows a spinner; a success lists
                        // the levels and ends with the still-in-progress footer; any other result
                        // leaves only the spacer.
                        if (levelsResponseValue == null || levelsResponseValue is NetworkResult.Loading) {
                            item(content = GamificationComposables.progressContent)
                        } else if (levelsResponseValue is NetworkResult.Success) {
                            val levels = levelsResponseValue.data
                            // The same list is passed as both arguments, so placement follows this
                            // list: with three levels, index 0 is FIRST, 1 is INSIDE and 2 is
                            // LAST.
                            items(
                                count = levels.size,
                                itemContent = { index ->
                                    LevelItemsContent(
                                        levels = levels,
                                        currentList = levels,
                                        index = index
                                    )
                                }
                            )
                            stillInProgressItem()
                        }
                    }
                }
            }
        }
    )
}
