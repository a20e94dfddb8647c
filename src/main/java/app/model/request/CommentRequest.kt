/*
 * A request body that carries one comment's text under the JSON key "comment".
 */
package app.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommentRequest(
    @SerializedName("comment") private val comment: String
) : Serializable
