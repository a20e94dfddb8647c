package chat

/** What the request screen's bottom bar does: send the answer (or reject the request). */
enum class ChatAction { SendResponseOrReject }
