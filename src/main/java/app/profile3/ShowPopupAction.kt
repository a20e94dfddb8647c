/*
 * Navigates from the host fragment to a screen built from UserScreen for the given user, with null
 * as the last argument.
 */
package app.profile3

import app.feed2.navigateTo
import app.navigation.ScreenFactory
import app.screens.UserScreen
import app.user.UserResponse

class ShowPopupAction(
    private val host: ProfileFragment,
    private val user: UserResponse
) : () -> Unit {
    override fun invoke() {
        navigateTo(host, ScreenFactory.create(UserScreen(user)), null)
    }
}
