/*
 * Gson report body where only typeId is required; userId, publishId and comment may be null.
 */
package app.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReportRequest(
	@SerializedName("userId")
	val userId: Int?,

	@SerializedName("publishId")
	val publishId: Int?,

	@SerializedName("typeId")
	val typeId: Int,

	@SerializedName("comment")
	val comment: String?,
) : Serializable
