/*
 * Gson body sending a phone number with two optional codes under keys c and i.
 */
package app.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneCodeRequest(
	@SerializedName("phone")
	val phone: String,

	@SerializedName("c")
	val code: String?,

	@SerializedName("i")
	val codeFromAddPhoneRequest: String?,
) : Serializable
