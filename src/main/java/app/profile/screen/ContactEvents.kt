/*
 * Defines the chat screen's analytics click events: each class passes the screen name "chat" and
 * its parameters to ScreenClickEvent and overrides type with its own event name. Every event
 * carries user_id and source, which may be null; the connect, request and send events also carry
 * cost.
 */
package app.profile.screen

import analytics.AnalyticsEvent.ClickEvent.ScreenClickEvent

/** The chat screen's contact events (connect, accept, remove, request and paid messages) on the chat page, with the peer and the page the chat was reached from. */
class ConnectRequest(status: Boolean, userId: Int, source: String?, amount: Int) :
    ScreenClickEvent("chat", mapOf("result" to status, "user_id" to userId, "source" to source, "cost" to "\$$amount")) {
    /**
     * The cost is the amount with a dollar sign in front, so an amount of 5 is sent as "$5";
     * result holds status as given.
     */
    override val type: String get() = "connect_request"
}

class AcceptEvent(userId: Int, source: String?) : ScreenClickEvent("chat", mapOf("user_id" to userId, "source" to source)) {
    override val type: String get() = "click_accept"
}

class AcceptConnection(userId: Int, source: String?) : ScreenClickEvent("chat", mapOf("user_id" to userId, "source" to source)) {
    override val type: String get() = "accept_connection"
}

/**
 * This takes source before userId, unlike AcceptEvent, so positional calls must follow this order.
 */
class RemoveEvent(source: String?, userId: Int) : ScreenClickEvent("chat", mapOf("user_id" to userId, "source" to source)) {
    override val type: String get() = "click_remove"
}

class RemoveConnection(source: String?, userId: Int) : ScreenClickEvent("chat", mapOf("user_id" to userId, "source" to source)) {
    override val type: String get() = "remove_connection"
}

object ContactEvents {
    class RequestMessageEvent(userId: Int, source: String?, amount: Int) :
        ScreenClickEvent("chat", mapOf("user_id" to userId, "source" to source, "cost" to "\$$amount")) {
        override val type: String get() = "request_message"
    }

    /**
     * This takes source before userId, unlike RequestMessageEvent.
     */
    class SendMessageEvent(source: String?, userId: Int, amount: Int) :
        ScreenClickEvent("chat", mapOf("user_id" to userId, "source" to source, "cost" to "\$$amount")) {
        override val type: String get() = "send_message"
    }
}
