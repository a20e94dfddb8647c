/*
 * Asks the callback to follow the user unless the read-only state is FOLLOWING. It passes no
 * completion lambdas and never changes the state itself.
 */
package app.follow

import androidx.compose.runtime.State
import app.ui.usercard.FollowState
import app.user.UserResponse

class FollowToggleAction(
    private val state: State<FollowState>,
    private val onFollowUserClick: (Int?, Boolean, (() -> Unit)?, (() -> Unit)?) -> Unit,
    private val user: UserResponse,
) : () -> Unit {
    override fun invoke() {
        val target = state.value != FollowState.FOLLOWING
        val id = user.userInfo.id
        onFollowUserClick(id, target, null, null)
    }
}
