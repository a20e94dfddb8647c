/*
 * Holds a user's follower and following counts, rating text and response count, read by Gson keys.
 * The secondary constructor takes the rating first and reorders the arguments for the primary one.
 */
package app.userstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserStats(
    @SerializedName("followers")
    val followers: Int,

    @SerializedName("following")
    val following: Int,

    @SerializedName("rating")
    val rating: String,

    @SerializedName("responses")
    private val responses: Int,
) : Serializable {
    /** Rating first, as the Discover cache reader builds it. */
    constructor(ratingText: String, followerCount: Int, followingCount: Int, responseCount: Int) : this(followerCount, followingCount, ratingText, responseCount)
}
