package app.request

import af.b_2
import java.io.Serializable

/**
 * Carries only the phone number, which is required.
 */
data class PhoneRequest(
	@b_2("phone")
	val phone: String
) : Serializable
