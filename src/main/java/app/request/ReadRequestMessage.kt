package app.request

/** The body marking a request message read: the chat read-message body. */
typealias ReadRequestMessage = app.message.ReadMessageRequest
