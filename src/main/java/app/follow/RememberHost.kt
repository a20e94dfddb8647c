package app.follow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.ui.usercard.FollowButtonState

/** The follow button's state for [userId] from the shared follow states of [controller]: loading while a change is sent. */
@Composable
fun rememberHost(controller: CardFollowButtonsController, userId: Int): State<FollowButtonState> {
    val state = controller.stateFor(userId)
    return remember(state) {
        derivedStateOf {
            when {
                state.isUpdating.value -> FollowButtonState.LOADING
                state.following.value -> FollowButtonState.FOLLOWING
                else -> FollowButtonState.FOLLOW
            }
        }
    }
}
