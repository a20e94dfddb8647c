/*
 * Forwards each analytics event it receives to the host fragment's activity, unchanged, through
 * postActionsToActivity.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity

class EventForwarder(private val host: ProfileFragment) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        postActionsToActivity(
            host,
            event
        )
    }
}
