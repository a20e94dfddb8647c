package app.request

import af.b_2
import app.communication.CommunicationResponse

/**
 * Unlike the other requests, this one does not implement Serializable.
 */
data class UserCommunicationRequest(
	@b_2("items")
	val items: List<CommunicationResponse>
)
