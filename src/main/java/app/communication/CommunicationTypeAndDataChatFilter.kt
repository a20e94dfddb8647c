/*
 * Predicate passing only pairs whose type is CommunicationType.Chat, ignoring the data.
 */
package app.communication

object CommunicationTypeAndDataChatFilter : (CommunicationTypeAndData) -> Boolean {
    override fun invoke(value: CommunicationTypeAndData): Boolean = when (value.type) {
        CommunicationType.Chat -> true
        else -> false
    }
}
