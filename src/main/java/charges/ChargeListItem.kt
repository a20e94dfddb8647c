/*
 * A charge record filled by Gson, holding a creation timestamp, a token amount and a comment. The
 * reason is derived from the exact comment text, and each reason carries an icon. Equality and
 * hashing use all three fields, and null fields count as equal to each other.
 */
package charges

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import app.ui.requestcards.formatDate
import com.quasavik.androidapp.R
import java.io.Serializable
import java.text.SimpleDateFormat

class ChargeListItem : Serializable {

    @SerializedName("created")
    private var created: Long? = null

    @SerializedName("tokens")
    private var tokens: Double? = null

    @SerializedName("comment")
    var comment: String? = null

    fun formatCreated(dateFormat: SimpleDateFormat): String {
        // A missing timestamp formats as an empty string, not a date.
        return when (val timestamp = created) {
            null -> ""
            else -> formatDate(dateFormat, timestamp)
        }
    }

    fun getTokens() = tokens

    val reason: ChargeReason
        get() =
            when (comment) {
                "Rewards for like" -> ChargeReason.Liked
                "Reward for response" -> ChargeReason.Response
                "Reward for request" -> ChargeReason.Request
                else -> ChargeReason.Liked
            }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChargeListItem) return false
        if (comment != other.comment) return false
        if (created != other.created) return false
        if (tokens != other.tokens) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, comment null, created 5 and tokens null give 0, then 31*0+5=5, then
        // 31*5+0=155.
        var result = comment?.hashCode() ?: 0
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (tokens?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChargeListItem(comment=$comment, created=$created, tokens=$tokens)"
    }

    enum class ChargeReason(@DrawableRes val iconRes: Int) {
        Liked(iconRes = R.drawable.ic_like),
        Response(iconRes = R.drawable.ic_share_for_tego_wallet),
        Request(iconRes = R.drawable.ic_question_round_v2);
    }
}
