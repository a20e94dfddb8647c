/*
 * Binds a user to the follow callback as a no-argument click handler.
 */
package app.ui.profile2

import app.user.UserResponse

internal class FollowClickAction(
    private val user: UserResponse,
    private val onFollowClick: (UserResponse) -> Unit,
) : () -> Unit{
    override fun invoke() {
        onFollowClick(user)
    }
}
