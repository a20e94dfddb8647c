/*
 * Callback that passes each analytics event to the cache's logger inside a new coroutine on the
 * given scope, without waiting for it.
 */
package app.repository

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileWallEventHandler(
    private val scope: CoroutineScope,
    private val owner: ProfileWallCache
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        scope.launch {
            owner.repository.logEvent2(event)
        }
    }
}
