/*
 * On a failed connect, posts a connect request event with status false, the user id and the chat's
 * price, then calls the caller's onDone.
 */
package app.profile.screen

import app.feed2.postActionsToActivity
import app.user.UserResponse
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/** Fires on the failed connect result. */
class SendRequestAction(
    private val host: ChatFragment,
    private val user: UserResponse,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        host.postActionsToActivity(
            ConnectRequest(
                status = false,
                userId = user.userInfo.id,
                source = ProfileViewModel.analyticsSource,
                amount = host.chat.pricePerMessage,
            )
        )
        // Runs after posting, so the event is sent first.
        onDone()
    }
}
