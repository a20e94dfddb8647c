/*
 * Kinds of message sender, including system, date and first-system entries.
 */
package app.message

enum class MessageSender {
    FirstSystemMessage,
    SYSTEM,
    DATE,
    YOURS,
    USER
}
