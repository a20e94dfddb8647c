package app.request

import af.b_2
import java.io.Serializable

/**
 * userId and publishId may be null; typeId and comment are required.
 */
data class ReportRequest(
	@b_2("userId")
	val userId: Int?,

	@b_2("publishId")
	val publishId: Int?,

	@b_2("typeId")
	val typeId: Int,

	@b_2("comment")
	val comment: String?,
) : Serializable
