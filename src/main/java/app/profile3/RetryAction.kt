/*
 * Opens the chat info screen for the given user, passing null as the second argument.
 */
package app.profile3

import app.feed2.openChatInfo
import app.user.UserResponse

class RetryAction(
    private val host: ProfileFragment,
    private val user: UserResponse
) : () -> Unit {
    override fun invoke() {
        host.openChatInfo(user, null)
    }
}
