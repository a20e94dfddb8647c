/*
 * Draws a profile's followers or following list in one lazy column. The column holds a sticky tab
 * row, a search field and a sort header, then either an empty-list label or the paged users, then
 * a loading footer. The selected tab decides which of each pair of inputs is read: sort type,
 * paging data and search text. So each tab keeps its own list, scroll state and query. Tab, sort,
 * search and row actions go back up through the given callbacks.
 */
package app.follow

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.itemsIndexed
import app.follow.CardFollowButtonsController
import app.design.ColorPalette
import app.layout.MyLazyColumn
import app.profile.FollowTab as ProfileTab
import app.profile.SubscriptionSort
import app.tabs.SelectableTabRow as TabRowContent
import app.ui.SearchField
import app.ui.SortHeader
import app.ui.loading.clickableWithoutRipple
import app.ui.loading.showLoad
import app.user.UserResponse
import app.viewmodel.coroutines.PaginationData

/**
 * Amber 14sp text with a 16dp inset on both sides. Here it shows the empty-list message.
 */
@Composable
fun LabelText(text: String, modifier: Modifier = Modifier) {
    Text(
        text,
        modifier = modifier.padding(horizontal = 16.dp),
        color = ColorPalette.colorAmber,
        fontSize = 14.sp
    )
}
/**
 * Recomposes when selectedTab changes, which swaps every per-tab input. Each when lists both tabs
 * with no else, so a new ProfileTab value must be added to all of them.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FollowList(
    selectedTab: State<ProfileTab>,
    onTabSelected: (ProfileTab) -> Unit,
    tabs: Array<ProfileTab>,
    onFollowUserClick: (Int?, Boolean, (() -> Unit)?, (() -> Unit)?) -> Unit,
    onUserClick: (UserResponse) -> Unit = {},
    onSortByClick: () -> Unit,
    onSearchedTextChange: (String) -> Unit,
    followingController: CardFollowButtonsController,
    followersFilterType: State<SubscriptionSort>,
    followingFilterType: State<SubscriptionSort>,
    followersPagingData: PaginationData<UserResponse>,
    followingPagingData: PaginationData<UserResponse>,
    followingSearchedText: MutableState<String>,
    followersSearchedText: MutableState<String>,
    myProfileId: State<Int?>
) {
    val filterType = when (selectedTab.value) {
        ProfileTab.FOLLOWERS -> followersFilterType
        ProfileTab.FOLLOWING -> followingFilterType
    }
    val pagingData = when (selectedTab.value) {
        ProfileTab.FOLLOWERS -> followersPagingData
        ProfileTab.FOLLOWING -> followingPagingData
    }
    // The scroll state comes from the selected paging data, so switching tabs also switches the
    // scroll position.
    MyLazyColumn(listState = pagingData.listState) {
        stickyHeader {
            TabRowContent(
                selectedTab,
                onTabSelected,
                tabs.toList(),
                {
                    // Each tab label shows its own list's count, even when that tab is not
                    // selected. A null count gives an empty string, which leaves only a leading
                    // space before the title.
                    val count = when (it) {
                        ProfileTab.FOLLOWERS -> followersPagingData.itemsCount.value?.toString() ?: ""
                        ProfileTab.FOLLOWING -> followingPagingData.itemsCount.value?.toString() ?: ""
                    }
                    "$count ${stringResource(it.title)}"
                })
        }
        item {
            SearchField(
                when (selectedTab.value) {
                    ProfileTab.FOLLOWERS -> followersSearchedText
                    ProfileTab.FOLLOWING -> followingSearchedText
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                onSearchedTextChange = onSearchedTextChange
            )
        }

        item {
            // Shows the selected tab's sort type. A tap anywhere on the padded header calls
            // onSortByClick without a ripple.
            SortHeader(
                defaultText = filterType.value.shortTitle,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp)
                    .padding(bottom = 16.dp)
                    .clickableWithoutRipple { onSortByClick() }
            )
        }
        // The count can be null. A count of 0 shows the tab's empty label, a positive count shows
        // the rows, and null or a negative count shows neither.
        val itemsCount = pagingData.itemsCount.value
        val items = pagingData.items
        if (itemsCount == 0) {
            item {
                LabelText(stringResource(selectedTab.value.titleRes))
            }
        } else if ((itemsCount ?: 0) > 0) {
            // Rows are keyed by index and the user's count, for example "3:42". The row content
            // comes from balanceListItem with the tab, callbacks, follow controller and own
            // profile id.
            itemsIndexed(
                items = items,
                key = IndexedUserFormatter,
                itemContent = balanceListItem(selectedTab, onUserClick, followingController, myProfileId, onFollowUserClick)
            )
        }
        // Runs after every branch, including the empty and null-count ones, with the same paging
        // items.
        showLoad(items)
    }
}
