/*
 * Decides what sending a chat message does, based on the host's chat user state. For an incoming
 * chat it posts request analytics and sends the message, with the connect-result actions as its
 * failure and success paths. For an outgoing chat it posts send analytics and hands checkBalance
 * the price with SendMessageIfFunded and TopUpPrompt. TopUpPrompt calls onError before it offers a
 * top-up.
 */
package app.profile.screen

import analytics.AnalyticsEvent.AppsFlyerEvent
import app.feed2.checkBalance
import app.feed2.postActionsToActivity
import app.message.MessageToSend
import app.user.UserResponse
import connections.TransactionDirection
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/** Invoked for every message send from the chat input. */
class ContactActionHandler(
    private val host: ChatFragment,
    private val user: UserResponse,
) : (MessageToSend, () -> Unit, () -> Unit) -> Unit {
    override fun invoke(message: MessageToSend, onError: () -> Unit, onSuccess: () -> Unit) {
        // Any other state sends nothing and calls neither onError nor onSuccess.
        when (host.chatUserState) {
            TransactionDirection.INCOMING -> {
                host.postActionsToActivity(
                    ContactEvents.RequestMessageEvent(
                        userId = user.userInfo.id,
                        source = ProfileViewModel.analyticsSource,
                        amount = host.chat.pricePerMessage,
                    ),
                    AppsFlyerEvent.RequestCostEvent.MessageRequestEvent(host.chat.pricePerMessage),
                )
                // SendRequestAction wraps onError and ConnectRequestAction wraps onSuccess, so
                // each callback runs only after its matching connect event is posted.
                host.sendMessage(message, SendRequestAction(host, user, onError), ConnectRequestAction(host, user, onSuccess))
            }
            TransactionDirection.OUTGOING -> {
                host.postActionsToActivity(
                    ContactEvents.SendMessageEvent(
                        source = ProfileViewModel.analyticsSource,
                        userId = user.userInfo.id,
                        amount = host.chat.pricePerMessage,
                    )
                )
                host.checkBalance(
                    host.chat.pricePerMessage,
                    SendMessageIfFunded(host, message, onError, onSuccess),
                    TopUpPrompt(host, onError),
                )
            }
            else -> Unit
        }
    }
}
