/*
 * Page click event named click_likes_list. seller_id is fixed, the other keys carry the
 * constructor arguments, and the nullable ones may be sent as null.
 */
package analytics

internal class ClickLikesListEvent(
    buyerId: Int?,
    responseId: Int?,
    page: String,
    typeResponse: String?,
    responseMethod: String,
) : AnalyticsEvent.ClickEvent.PageClickEvent(
    page = page,
    name = "click_likes_list",
    params = mapOf(
        Pair(first = "seller_id", second = ""),
        Pair(first = "buyer_id", second = buyerId),
        Pair(first = "response_method", second = responseMethod),
        Pair(first = "type_response", second = typeResponse),
        Pair(first = "response_id", second = responseId)
    )
)
