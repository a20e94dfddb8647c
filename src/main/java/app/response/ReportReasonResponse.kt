/*
 * One report reason, which Gson fills from the JSON keys id and title.
 */
package app.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReportReasonResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String
) : Serializable
