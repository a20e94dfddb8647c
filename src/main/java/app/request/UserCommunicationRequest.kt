/*
 * Gson body wrapping communication items under items; unlike the others, not Serializable.
 */
package app.request

import com.google.gson.annotations.SerializedName
import app.communication.CommunicationResponse

data class UserCommunicationRequest(
	@SerializedName("items")
	val items: List<CommunicationResponse>
)
