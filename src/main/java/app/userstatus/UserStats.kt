package app.userstatus

import af.b_2
import java.io.Serializable

/**
 * rating stays a string; responses is private and unreadable outside this class.
 */
data class UserStats(
    @b_2("followers")
    val followers: Int,

    @b_2("following")
    val following: Int,

    @b_2("rating")
    val rating: String,

    @b_2("responses")
    private val responses: Int,
) : Serializable {
    /** Rating first, as the Discover cache reader builds it. */
    constructor(ratingText: String, followerCount: Int, followingCount: Int, responseCount: Int) : this(followerCount, followingCount, ratingText, responseCount)
}
