/*
 * Holds a card's stats as Compose MutableState holders, so composables reading .value recompose
 * when applyStats writes a StatsResponse into them. isLiked and isShareHidden return the same
 * holders as isMeLikes and isHidden, so writing through either name changes both.
 */
package requestcard

import androidx.compose.runtime.MutableState
import java.io.Serializable

class RequestCardStatsState (
    val isLoading: MutableState<Boolean>,
    val likeCount: MutableState<Int>,
    val commentCount: MutableState<Int>,
    val isMeLikes: MutableState<Boolean>,
    val isPrivate: MutableState<Boolean>,
    val isHidden: MutableState<Boolean>,
) : Serializable {

    /** isMeLikes under the name the card actions (app.feed2.ResponseActions) read it by. */
    val isLiked: MutableState<Boolean> get() = isMeLikes

    /** Whether the card's share icon is hidden: a hidden post is not shared (a guess). */
    val isShareHidden: MutableState<Boolean> get() = isHidden

    /**
     * Writes into the existing holders rather than replacing them, so every reader sharing a
     * holder sees the new values. isLoading goes false on every call, whatever the stats hold.
     */
    fun applyStats(stats: StatsResponse) {
        isLoading.value = false
        commentCount.value = stats.commentCount
        isMeLikes.value = stats.isMeLikes
        likeCount.value = stats.likeCount
        isHidden.value = stats.isHidden
        isPrivate.value = stats.isPrivate
    }

    /**
     * Compares the holder objects through their own equals, not the values read from them, and
     * hashCode uses the same holders.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestCardStatsState) return false

        if (isLoading != other.isLoading) return false
        if (likeCount != other.likeCount) return false
        if (commentCount != other.commentCount) return false
        if (isMeLikes != other.isMeLikes) return false
        if (isPrivate != other.isPrivate) return false
        if (isHidden != other.isHidden) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isLoading.hashCode()
        result = 31 * result + likeCount.hashCode()
        result = 31 * result + commentCount.hashCode()
        result = 31 * result + isMeLikes.hashCode()
        result = 31 * result + isPrivate.hashCode()
        result = 31 * result + isHidden.hashCode()
        return result
    }

    override fun toString(): String {
        return "RequestCardStatsState(isLoading=$isLoading, likeCount=$likeCount, commentCount=$commentCount, isMeLikes=$isMeLikes, isPrivate=$isPrivate, isHidden=$isHidden)"
    }
}
