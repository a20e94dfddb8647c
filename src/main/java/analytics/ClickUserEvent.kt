package analytics

/**
 * Channel click event named click_user. Its category_id and value params may each be null.
 */
internal class ClickUserEvent(
    categoryId: Int?,
    value: Int?,
) : AnalyticsEvent.ClickEvent.ChannelEvent.Base(
    "click_user",
    mapOf(
        Pair(first = "category_id", second = categoryId),
        Pair(first = "value", second = value),
    )
)
