/*
 * Reports a failed toggle of the balance flag as an analytics event. The first argument is false
 * to mark the failure, and the event also carries the viewed profile's user id and the current
 * user's id.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class FlagChangedHandler(
    private val host: ProfileFragment,
    private val enabled: Boolean
) : (NetworkResult.Failure<*>) -> Unit {
    override fun invoke(it: NetworkResult.Failure<*>) {
        // The enabled flag picks the event type: false posts Disable and true posts Enable, so
        // exactly one of the two branches runs.
        if (!enabled) {
            postActionsToActivity(
                host,
                AnalyticsEvent.ClickEvent.BalanceClickEvent.Disable(
                    false,
                    host.userId,
                    ProfileViewModel.currentUserId
                )
            )
        } else if (enabled) {
            postActionsToActivity(
                host,
                AnalyticsEvent.ClickEvent.BalanceClickEvent.Enable(
                    false,
                    host.userId,
                    ProfileViewModel.currentUserId
                )
            )
        }
    }
}
