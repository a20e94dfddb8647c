package app.request

/** The body of a message sent on a request: the chat message body. */
typealias RequestMessageToSend = app.message.MessageToSend
