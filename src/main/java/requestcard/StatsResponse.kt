/*
 * Carries one card's like and comment counts, its own like flag and its private and hidden flags.
 * It is either parsed by Gson under keys equal to the property names or built by
 * RequestCardResponse.getStatus, and RequestCardStatsState.applyStats copies it into UI state.
 */
package requestcard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StatsResponse(
    @SerializedName("likeCount") val likeCount: Int,
    @SerializedName("commentCount") val commentCount: Int,
    @SerializedName("isMeLikes") val isMeLikes: Boolean,
    @SerializedName("isPrivate") val isPrivate: Boolean,
    @SerializedName("isHidden") val isHidden: Boolean,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatsResponse) return false

        if (likeCount != other.likeCount) return false
        if (commentCount != other.commentCount) return false
        if (isMeLikes != other.isMeLikes) return false
        if (isPrivate != other.isPrivate) return false
        if (isHidden != other.isHidden) return false

        return true
    }

    /**
     * Flags count as 1 or 0. For example, likeCount 2, commentCount 0 and all flags false give 2,
     * 62, 1922, 59582 and finally 1847042.
     */
    override fun hashCode(): Int {
        var result = likeCount.hashCode()
        result = 31 * result + commentCount.hashCode()
        result = 31 * result + (if (isMeLikes) 1 else 0)
        result = 31 * result + (if (isPrivate) 1 else 0)
        result = 31 * result + (if (isHidden) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "StatsResponse(" +
            "likeCount=$likeCount, " +
            "commentCount=$commentCount, " +
            "isMeLikes=$isMeLikes, " +
            "isPrivate=$isPrivate, " +
            "isHidden=$isHidden" +
            ")"
    }
}
