package app.request

import af.b_2
import java.io.Serializable

/**
 * Every field defaults to null, so a caller sets only the fields it changes.
 */
data class UpdateUserFieldsRequest(
	@b_2("photo")
	val photo: String? = null,

	@b_2("firstName")
	val firstName: String? = null,

	@b_2("lastName")
	val lastName: String? = null,

	@b_2("nickname")
	val nickname: String? = null,

	@b_2("description")
	val description: String? = null,

	@b_2("showOnboarding")
	val showOnboarding: Boolean? = null
) : Serializable
