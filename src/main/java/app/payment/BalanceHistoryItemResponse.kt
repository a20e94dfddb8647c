/*
 * Holds one balance history entry parsed by JSON field name, and derives its display values from
 * the stored fields on each access instead of storing them.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import app.model.response.PriceResponse
import app.resources.StringResource
import app.ui.requestcards.formatDate
import cu.k_2
import java.io.Serializable
import java.text.SimpleDateFormat

data class BalanceHistoryItemResponse(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("date")
    val date: Long,
    @SerializedName("price")
    val amount: PriceResponse,
    @SerializedName("status")
    val status: String,
    @SerializedName("isIncoming")
    val isIncoming: Boolean
) : Serializable {
    // 1 for incoming, 2 for outgoing
    val type: Int
        get() = if (isIncoming) 1 else 2
    
    /**
     * Matches status case-sensitively against each enum value, so "Pending" or any unknown status
     * gives null.
     */
    val statusType: BalanceHistoryStatus?
        get() = BalanceHistoryStatus.values().firstOrNull { it.value == status }
    
    val statusLabel: String
        get() = k_2.s(status)
    
    /**
     * The caller supplies the formatter, so the date pattern is chosen outside this class.
     */
    fun formatDate(simpleDateFormat: SimpleDateFormat): String = simpleDateFormat.formatDate(date)
    
    fun toTitleItem() = StringResource.Raw(title)
}
