package destinations

import analytics.AnalyticsEvent

/** The request chat's events (io.ConnectionsResetAction posts one for each message sent): the creator's and the fan's ids. */
object Actions {
    object Main {
        object Chat {
            /** A message the fan (the request's sender) sent to the creator. */
            fun Personal(isRequest: Boolean, creatorId: Int, fanId: Int?, count: Int) = sent("personal", isRequest, creatorId, fanId, count)

            /** A message the creator sent to the fan. */
            fun Channel(isRequest: Boolean, creatorId: Int?, fanId: Int, count: Int) = sent("channel", isRequest, creatorId, fanId, count)

            private fun sent(chat: String, isRequest: Boolean, creatorId: Int?, fanId: Int?, count: Int) = AnalyticsEvent.ClickEvent.GenericClick(
                mapOf("chat_type" to chat, "is_request" to isRequest, "seller_id" to creatorId, "buyer_id" to fanId, "count" to count),
                "send_message", "chat"
            )
        }
    }
}
