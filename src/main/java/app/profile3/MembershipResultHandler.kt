/*
 * Runs after the balance flag change succeeds. It logs an Enable or Disable analytics event marked
 * true for success, and when the flag was enabled it also loads the profile's members and passes
 * the list to NonEmptyListHandler.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.result.NetworkResult
import app.user.UserResponse
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class MembershipResultHandler(
    private val enabled: Boolean,
    private val host: ProfileFragment,
    private val user: UserResponse
) : (NetworkResult.Success<*>) -> Unit {
    override fun invoke(it: NetworkResult.Success<*>) {
        // The branch choice matches the failure handler, but here the first argument is true to
        // mark success.
        if (!enabled) {
            postActionsToActivity(
                host,
                AnalyticsEvent.ClickEvent.BalanceClickEvent.Disable(
                    true,
                    host.userId,
                    ProfileViewModel.currentUserId
                )
            )
        } else if (enabled) {
            postActionsToActivity(
                host,
                AnalyticsEvent.ClickEvent.BalanceClickEvent.Enable(
                    true,
                    host.userId,
                    ProfileViewModel.currentUserId
                )
            )
        }
        // Members are loaded only after enabling, and errors from that load go unhandled here
        // because onError is null.
        if (enabled) {
            observeLiveData(
                host,
                host.membershipViewModel.value.loadMembers(
                    host.userId
                ),
                showActiveProgress = false,
                onError = null,
                onSuccess = NonEmptyListHandler(host, user)
            )
        }
    }
}
