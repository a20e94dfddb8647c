/*
 * A list of verification records whose overall status comes from the last one.
 */
package app.kyc3

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KycStatuses(
    @SerializedName("items")
    val items: List<KycStatusItem>,
): Serializable {
    /**
     * The last item's code picks the matching state, for example "pending" gives UnderReview; an
     * empty list or an unknown code gives NotVerified.
     */
    val status
        get() = if (items.isNotEmpty()) KycStatus.values()
            .firstOrNull { KycStatus ->  KycStatus.code == items.last().status } ?: KycStatus.NotVerified
        else KycStatus.NotVerified
}
