package app.request

import af.b_2
import java.io.Serializable

/**
 * The keys "c" and "i" differ from their property names.
 */
data class PhoneCodeRequest(
	@b_2("phone")
	val phone: String,

	@b_2("c")
	val code: String?,

	@b_2("i")
	val codeFromAddPhoneRequest: String?,
) : Serializable
