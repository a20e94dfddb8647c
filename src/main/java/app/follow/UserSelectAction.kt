/*
 * Stores one user and hands it to onUserClick when invoked.
 */
package app.follow

import app.user.UserResponse

class UserSelectAction(
    private val user: UserResponse,
    private val onUserClick: (UserResponse) -> Unit,
) : () -> Unit {
    override fun invoke() = onUserClick(user)
}
