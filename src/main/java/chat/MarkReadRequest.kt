package chat

/** The body marking one message of a chat (or an order's discussion) read. */
typealias MarkReadRequest = app.message.ReadMessageRequest
