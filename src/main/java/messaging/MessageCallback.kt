package messaging

/** What a [MessageReceiver] hands its messages to (nothing registers one yet). */
interface MessageCallback
