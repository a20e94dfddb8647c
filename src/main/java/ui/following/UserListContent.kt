package ui.following

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.follow.CardFollowButtonsController
import app.layout.MyLazyColumn
import app.membership.FollowButton
import app.membership.MembershipUser
import app.ui.loading.showLoad
import app.ui.usercard.FollowState
import app.ui.usercard.UserDetails
import app.viewmodel.coroutines.PaginationData
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/**
 * A paged list of users (the likes list, likes.LikesContent): each row shows the user with a follow button, its state
 * from [followControllers] (loading while [followStates] still loads who is followed, or while it changes); a tap on
 * the row calls [userClickHandler], on the button [followToggleHandler] with the user's id and whether to follow.
 * Guess: nothing says what the list does with [bottomNavigationVisible] and [bottomNavigationClickHandler] (the screen
 * sits above the bottom bar); they are not used.
 */
@Composable
fun UserListContent(
    pagingData: PaginationData<MembershipUser>,
    bottomNavigationVisible: Boolean,
    bottomNavigationClickHandler: () -> Unit,
    followToggleHandler: (Int, Boolean) -> Unit,
    userClickHandler: (MembershipUser) -> Unit,
    followControllers: CardFollowButtonsController,
    followStates: CardFollowButtonsController,
) {
    val items = pagingData.items
    MyLazyColumn(listState = pagingData.listState) {
        items(items.itemCount) { index ->
            val user = items[index] ?: return@items
            Box(Modifier.fillMaxWidth().clickable { userClickHandler(user) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                UserDetails(user) {
                    val state = followControllers.stateFor(user.id)
                    val followState = when {
                        followStates.loadingState().value || state.isUpdating.value -> FollowState.LOADING
                        state.following.value -> FollowState.FOLLOWING
                        else -> FollowState.FOLLOW
                    }
                    // The user's own row has no follow button.
                    if (user.id != ProfileViewModel.currentUserId) FollowButton(followState) { followState.isFollow?.let { followToggleHandler(user.id, !it) } }
                }
            }
        }
        showLoad(items)
    }
}
