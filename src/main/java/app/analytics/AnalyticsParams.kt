/** One-entry parameter maps for analytics events, in the forms ResponseActions (of) and ShowPublishPopup (paramOf) call. */
package app.analytics

object AnalyticsParams {
    fun of(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)

    fun paramOf(key: String, value: Any?): Map<String, Any?> = of(key, value)
}
