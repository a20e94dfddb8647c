<<<<<<< HEAD
/** One-entry parameter maps for analytics events, in the forms ResponseActions (of) and ShowPublishPopup (paramOf) call. */
package app.analytics

=======
package app.analytics

/** One-entry analytics params maps, as the card actions (app.feed2.ResponseActions) and the publish popup build them. */
>>>>>>> resp4
object AnalyticsParams {
    fun of(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)

    fun paramOf(key: String, value: Any?): Map<String, Any?> = of(key, value)
}
