package app.analytics

/** One-entry analytics params maps, as the card actions (app.feed2.ResponseActions) and the publish popup build them. */
object AnalyticsParams {
    fun of(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)

    fun paramOf(key: String, value: Any?): Map<String, Any?> = of(key, value)
}
