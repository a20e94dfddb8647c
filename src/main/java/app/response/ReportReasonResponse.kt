package app.response

import af.b_2
import java.io.Serializable

/**
 * A report reason as an id and a title; both are var, so instances can change after creation.
 */
data class ReportReasonResponse(
    @b_2("id")
    var id: Int,
    @b_2("title")
    var title: String
) : Serializable
