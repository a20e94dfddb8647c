/*
 * Gson body carrying only a phone number under the key phone.
 */
package app.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneRequest(
	@SerializedName("phone")
	val phone: String
) : Serializable
