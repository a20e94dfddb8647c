/*
 * Predicate passing only communications whose responseType resolves to CommunicationType.Chat; all
 * other types fail.
 */
package app.communication

object CommunicationChatFilter : (CommunicationResponseV3) -> Boolean {
    override fun invoke(data: CommunicationResponseV3): Boolean =
        when (data.communicationType) {
            CommunicationType.Chat -> true
            else -> false
        }
}
