/*
 * Wraps one StatsResponse under the JSON key "data" for Gson, and its equality, hash and text all
 * delegate to that single payload.
 */
package requestcard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RequestCardStatsResponse(
    @SerializedName("data") val data: StatsResponse
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestCardStatsResponse) return false

        if (data != other.data) return false

        return true
    }

    /**
     * Equal wrappers hash alike because equals and hashCode both rest only on data.
     */
    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "RequestCardStatsResponse(data=$data)"
    }
}
