/*
 * Handles a tap on a follow button. It sets the shared state to LOADING and asks the callback to
 * follow or unfollow the user. It also passes two lambdas: one restores the earlier state, and the
 * other sets the toggled state.
 */
package app.follow

import androidx.compose.runtime.MutableState
import app.ui.usercard.FollowState
import app.user.UserResponse

class FollowClickAction(
    private val state: MutableState<FollowState>,
    private val onFollowUserClick: (Int?, Boolean, (() -> Unit)?, (() -> Unit)?) -> Unit,
    private val user: UserResponse,
) : () -> Unit {
    override fun invoke() {
        val prev = state.value
        // Any state other than FOLLOWING asks to follow, and that includes LOADING from a tap
        // still in progress.
        val targetFollow = prev != FollowState.FOLLOWING
        state.value = FollowState.LOADING
        val id = user.userInfo.id
        onFollowUserClick(
            id,
            targetFollow,
            { state.value = prev },
            { state.value = if (prev == FollowState.FOLLOW) FollowState.FOLLOWING else FollowState.FOLLOW }
        )
    }
}
