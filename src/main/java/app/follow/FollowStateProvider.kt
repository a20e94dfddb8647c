/*
 * Creates a new observable follow state for a user. It starts at FOLLOWING when the user is
 * already followed and at FOLLOW otherwise.
 */
package app.follow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.usercard.FollowState
import app.user.UserResponse

class FollowStateProvider(private val user: UserResponse) : () -> MutableState<FollowState> {
    override fun invoke(): MutableState<FollowState> = mutableStateOf(
        if (user.isFollowing) FollowState.FOLLOWING else FollowState.FOLLOW
    )
}
