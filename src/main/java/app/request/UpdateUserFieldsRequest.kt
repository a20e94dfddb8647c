/*
 * Partial user update body: every field defaults to null, so a caller sets only what changes, and
 * Gson omits nulls by default.
 */
package app.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateUserFieldsRequest(
	@SerializedName("photo")
	val photo: String? = null,

	@SerializedName("firstName")
	val firstName: String? = null,

	@SerializedName("lastName")
	val lastName: String? = null,

	@SerializedName("nickname")
	val nickname: String? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("showOnboarding")
	val showOnboarding: Boolean? = null
) : Serializable
