package app.model.request

import af.b_2
import java.io.Serializable

/**
 * Request body sending one comment text under the "comment" key.
 */
data class CommentRequest(
    @b_2("comment") private val comment: String
) : Serializable
