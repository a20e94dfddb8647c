package app.profile.screen

import analytics.AppsFlyerEvent
import app.feed2.checkBalance
import app.feed2.postActionsToActivity
import app.message.MessageToSend
import app.user.UserResponse
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/** Invoked for every message send from the chat input. */
class ContactActionHandler(
    private val host: ChatFragment,
    private val user: UserResponse,
) : (MessageToSend, () -> Unit, () -> Unit) -> Unit {
    override fun invoke(message: MessageToSend, onError: () -> Unit, onSuccess: () -> Unit) {
        // NO_REQUEST sends nothing and calls neither onError nor onSuccess.
        when (host.getChatUserState()) {
            ChatUserState.REQUEST_NOT_ACCEPTED -> {
                // Both events carry the chat's per-message price.
                host.postActionsToActivity(
                    ContactEvents.RequestMessageEvent(
                        userId = user.userInfo.id,
                        source = ProfileViewModel.analyticsSource,
                        amount = host.chat.pricePerMessage,
                    ),
                    AppsFlyerEvent.MessageSent(host.chat.pricePerMessage),
                )
                // On failure, a status-false connect event is posted, then onError runs. On
                // success, a status-true event is posted, the chat is reloaded, then onSuccess
                // runs.
                host.sendMessage(message, SendRequestAction(host, user, onError), ConnectRequestAction(host, user, onSuccess))
            }
            ChatUserState.REQUEST_ACCEPTED -> {
                host.postActionsToActivity(
                    ContactEvents.SendMessageEvent(
                        source = ProfileViewModel.analyticsSource,
                        userId = user.userInfo.id,
                        amount = host.chat.pricePerMessage,
                    )
                )
                // The balance is checked against one message's price. The last argument calls
                // onError, then offers a top-up for the amount it receives.
                host.checkBalance(
                    host.chat.pricePerMessage,
                    SendMessageIfFunded(host, message, onError, onSuccess),
                    TopUpPrompt(host, onError),
                )
            }
            ChatUserState.NO_REQUEST -> Unit
        }
    }
}
