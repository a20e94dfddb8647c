package api.model

import app.communication.CommunicationResponse

/**
 * Every field is nullable except items, count and isBlocked.
 */
interface UserProfile {
    val name: String?
    val description: String?
    val verified: Boolean?
    val premium: Boolean?
    val items: List<CommunicationResponse>
    val count: Int
    val url: String?
    val isBlocked: Boolean
    val avatar: String?
    val phone: String?
}
