/*
 * Binds one user to a click callback as a no-argument action.
 */
package app.follow

import app.user.UserResponse

class UserClickAction(
    private val user: UserResponse,
    private val onUserClick: (UserResponse) -> Unit,
) : () -> Unit {
    override fun invoke() = onUserClick(user)
}
