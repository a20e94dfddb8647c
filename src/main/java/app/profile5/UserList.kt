/*
 * Lists paged users, each with a ban toggle, or shows a single empty-state item when the known
 * total is zero. Each loaded user gets a remembered BanStatus that drives its UserCard. A tap on
 * the toggle sets the status to LOADING and passes the id, the wanted block flag and a status
 * callback to onBanUserClick.
 */
package app.profile5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import app.layout.MyLazyColumn
import app.ui.usercard.BanStatus
import app.ui.usercard.UserCard
import app.user.UserResponse

@Composable
fun UserList(
    lazyItems: LazyPagingItems<UserResponse>,
    onUserClick: (UserResponse) -> Unit,
    onBanUserClick: (
        userId: Int,
        shouldBeBlocked: Boolean,
        onBlockError: (() -> Unit)?
    ) -> Unit,
    totalItemsCount: MutableState<Int?>
) = MyLazyColumn(
    contentPadding = PaddingValues(
        vertical = 16.dp
    )
) {
    // While the count is still null, neither branch matches, so no user rows are added. Only the
    // loading item below can then appear.
    when {
        totalItemsCount.value == 0 -> {
            item {
                ProfileItems.noUsersComposable(this)
            }
        }
        (totalItemsCount.value ?: 0) > 0 -> {
            // Paging may give null for a position that is not loaded yet, and such a position
            // emits nothing until its user arrives.
            items(lazyItems) { userInfo ->
                userInfo?.let {
                    // Blacklisted level 2 maps to Banned, and any other level maps to NotBanned.
                    // The remember has no key, so once a row is composed, later changes to the
                    // user's level do not reset its status.
                    val banState = remember {
                        mutableStateOf(
                            if (userInfo.getBlackListedLevel() == 2)
                                BanStatus.Banned
                            else
                                BanStatus.NotBanned
                        )
                    }
                    // clickable comes before padding, so a tap on the padded margin around the
                    // card also calls onUserClick.
                    Box(
                        modifier = Modifier
                            .clickable {
                                onUserClick(userInfo)
                            }
                            .padding(
                                horizontal = 16.dp,
                                vertical = 8.dp
                            )
                    ) {
                        // The status from before the tap decides the request: a Banned user is
                        // sent false for shouldBeBlocked, and any other status sends true. The row
                        // stays LOADING until the passed lambda runs.
                        UserCard(
                            user = userInfo,
                            state = banState,
                            onClick = {
                                val lambdaBanState = banState.value
                                val shouldUserBeBlocked = lambdaBanState != BanStatus.Banned
                                banState.value = BanStatus.LOADING
                                onBanUserClick(
                                    userInfo.userInfo.id,
                                    shouldUserBeBlocked
                                ) {
                                    // Sets the opposite of the status captured before the tap, so
                                    // for a user who was NotBanned this lambda sets Banned.
                                    banState.value = if (lambdaBanState == BanStatus.Banned) {
                                        BanStatus.NotBanned
                                    } else BanStatus.Banned
                                }
                            }
                        )
                    }
                }
            }
        }
    }
    // A refresh or append in progress adds one more item after the rows. It does this whatever the count
    // is.
    if (lazyItems.loadState.refresh is LoadState.Loading || lazyItems.loadState.append is LoadState.Loading) {
        item {
            ProfileItems.progressComposable(this)
        }
    }
}
