/*
 * Binds one user to a profile callback, giving a no-argument click handler that passes that user
 * on.
 */
package app.auth.compose

import api.model.UserProfile
import app.user.UserResponse

class UserActionHandler(
    private val user: UserResponse,
    private val handler: (UserProfile) -> Unit,
) : () -> Unit {
    override fun invoke() {
        handler(user)
    }
}
