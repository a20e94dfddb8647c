/*
 * Failure counterpart of ChatCreatedHandler. It logs the same chat event with false and the first
 * element of the chat type's id, and does nothing else.
 */
package app.feed2

import analytics.AnalyticsEvent
import app.communication.CommunicationType
import app.result.NetworkResult
import basefragment.BaseFragment
import api.model.UserProfile

internal class ChatShareHandler(private val currentUser: UserProfile, private val host: BaseFragment<*>) :
    (NetworkResult.Failure<*>) -> Unit {

    override fun invoke(it: NetworkResult.Failure<*>) {
        val tag = CommunicationType.Chat.id
        host.postActionsToActivity(
            AnalyticsEvent.ClickEvent.OwnActions.ChatEvent(
                false,
                currentUser.count,
                tag.getOrNull(0) ?: ""
            )
        )
    }
}
