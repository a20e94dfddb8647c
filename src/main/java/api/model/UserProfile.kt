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
    /** The user's communication prices ([items]), as the card's price button reads them. */
    val prices: List<CommunicationResponse> get() = items
}

/** The user's id: a UserProfile's count holds it, as its implementers map it. */
val UserProfile.id: Int get() = count
