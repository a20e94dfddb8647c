/*
 * Maps a chosen profile menu action to its effect for one user: it shares the user directly, or it
 * hands a ban-state change or a chat-info opening to the bottom navigation view model to run.
 */
package app.profile3

import app.feed2.shareUser
import app.profile.menu.ProfileAction
import app.user.UserResponse

class ActionTypeHandler(
    private val host: ProfileFragment,
    private val user: UserResponse
) : (ProfileAction, () -> Unit, (() -> Unit)?) -> Unit {
    override fun invoke(type: ProfileAction, onError: () -> Unit, onRetry: (() -> Unit)?) {
        // Any other action value falls through to the empty branch and does nothing.
        when (type) {
            ProfileAction.BUY_REQUEST -> shareUser(host, user)
            ProfileAction.CHANGE_USER_STATE -> host.bottomNavigationViewModel.value.runAction(
                LoadRequestsAction(
                    host,
                    user,
                    onError,
                    onRetry
                )
            )

            ProfileAction.REPORT -> host.bottomNavigationViewModel.value.runAction(RetryAction(host, user))

            else -> {}
        }
    }
}
