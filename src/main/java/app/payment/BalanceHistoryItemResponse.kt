package app.payment

import af.b_2
import app.model.response.PriceResponse
import app.resources.StringResource
import app.ui.requestcards.formatDate
import cu.k_2
import java.io.Serializable
import java.text.SimpleDateFormat

data class BalanceHistoryItemResponse(
    @b_2("icon")
    val icon: String,
    @b_2("title")
    val title: String,
    @b_2("date")
    val date: Long,
    @b_2("price")
    val amount: PriceResponse,
    @b_2("status")
    val status: String,
    @b_2("isIncoming")
    val isIncoming: Boolean
) : Serializable {
    // 1 for incoming, 2 for outgoing
    val type: Int
        get() = if (isIncoming) 1 else 2
    
    /**
     * Null when the status string matches no enum value. The match is exact and case-sensitive, so
     * "Pending" would give null.
     */
    val statusType: BalanceHistoryStatus?
        get() = BalanceHistoryStatus.values().firstOrNull { it.value == status }
    
    val statusLabel: String
        get() = k_2.s(status)
    
    fun formatDate(simpleDateFormat: SimpleDateFormat): String = simpleDateFormat.formatDate(date)
    
    /**
     * The title text is shown as is, not looked up as a string resource.
     */
    fun toTitleItem() = StringResource.Raw(title)
}
