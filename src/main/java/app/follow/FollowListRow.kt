package app.follow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.FollowTab
import app.ui.usercard.UserDetails
import app.user.UserResponse

/** One account of the followers/following list (FollowList): its details; a tap opens it. A placeholder (null) draws nothing. */
@Composable
fun BalanceListItem(
    user: UserResponse?,
    selectedTab: State<FollowTab>,
    onUserClick: (UserResponse) -> Unit,
    followingController: CardFollowButtonsController,
    myProfileId: State<Int?>,
    onFollowUserClick: (Int?, Boolean, (() -> Unit)?, (() -> Unit)?) -> Unit,
) {
    if (user != null) Box(Modifier.fillMaxWidth().clickable { onUserClick(user) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        UserDetails(user = user, button = {})
    }
}
