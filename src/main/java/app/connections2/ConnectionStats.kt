/*
 * Holds a connection's incoming and outgoing counts plus optional earnings and unread figures, and
 * derives totals and label/value pairs for display from them. Nullable fields fall back to zero in
 * the sums. Both details and toDisplayItems format the two counts as titled strings paired with
 * string resources.
 */
package app.connections2

import androidx.compose.runtime.Composable
import com.google.gson.annotations.SerializedName
import app.resources.StringResource.Companion.resource
import app.resources.StringResource.Companion.title
import com.quasavik.androidapp.R
import pt.DiskCache

data class ConnectionStats(
    @SerializedName("incomingCount")
    val incomingCount: Int,
    @SerializedName("outgoingCount")
    val outgoingCount: Int,
    @SerializedName("earned")
    val earned: Float?,
    @SerializedName("badge")
    val badge: Int?,
    @SerializedName("unreadDiscussMessages")
    val unreadDiscussMessages: Int?,
) : java.io.Serializable {
    /**
     * Truncates toward zero, so 12.9 becomes 12; a null earned stays null.
     */
    val earnedAsInt get() = earned?.toInt()

    /**
     * Missing parts count as zero: badge 3 with null unread messages gives 3.
     */
    val totalUnreadCount get() = (badge ?: 0) + (unreadDiscussMessages ?: 0)

    /** What a My Connections row shows: the amount earned, and its counts as label to value. */
    val amount get() = earnedAsInt ?: 0
    fun details() = listOf(R.string.incoming.resource() to "$incomingCount".title(), R.string.outgoing.resource() to "$outgoingCount".title())

    @Composable
    fun toDisplayItems(): ArrayList<DiskCache?> {
        val displays = java.util.ArrayList<DiskCache?>()

        displays.addAll(listOf(
            DiskCache("$incomingCount".title(), R.string.incoming.resource()),
            DiskCache("$outgoingCount".title(), R.string.outgoing.resource()),
        ))

        return displays
    }

    override fun toString(): String {
        return "MyConnectionStats(incomingCount=$incomingCount, outgoingCount=$outgoingCount, earned=$earned, badge=$badge, unreadDiscussMessages=$unreadDiscussMessages)"
    }
}
