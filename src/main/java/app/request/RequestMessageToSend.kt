package app.request

/** The body of a message sent on a request. */
typealias RequestMessageToSend = app.communication.OrderDiscussMessageRequest
