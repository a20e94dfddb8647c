package app.profile.screen

import app.feed2.postActionsToActivity
import app.user.UserResponse
import connections.TransactionDirection
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/**
 * Accepts an incoming contact request, or removes an accepted contact.
 */
class ContactStatusAction(
    private val host: ChatFragment,
    private val user: UserResponse,
) : () -> Unit {
    override fun invoke() {
        // The chat state decides whether this accepts or removes. Any other state posts nothing.
        when (host.chatUserState) {
            TransactionDirection.INCOMING -> {
                // The analytics event is posted together with the connection action, ahead of it.
                host.postActionsToActivity(
                    AcceptEvent(user.userInfo.id, source = ProfileViewModel.analyticsSource),
                    AcceptConnection(user.userInfo.id, source = ProfileViewModel.analyticsSource),
                )
            }
            TransactionDirection.OUTGOING -> {
                host.postActionsToActivity(
                    RemoveEvent(source = ProfileViewModel.analyticsSource, userId = user.userInfo.id),
                    RemoveConnection(ProfileViewModel.analyticsSource, user.userInfo.id),
                )
            }
            else -> Unit
        }
    }
}
