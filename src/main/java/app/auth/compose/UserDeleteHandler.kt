/*
 * Binds a user to a profile callback; invoking it hands that same user to the callback.
 */
package app.auth.compose

import api.model.UserProfile
import app.user.UserResponse

class UserDeleteHandler(
    private val user: UserResponse,
    private val handler: (UserProfile) -> Unit,
) : () -> Unit {
    override fun invoke() {
        handler(user)
    }
}
