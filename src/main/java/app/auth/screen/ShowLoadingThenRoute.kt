/*
 * Failure handler that sets the error flag and posts the auth Toggled(false) click event to the
 * activity; it does not navigate.
 */
package app.auth.screen

import app.result.NetworkResult
import app.feed2.postActionsToActivity
import analytics.AnalyticsEvent

internal class ShowLoadingThenRoute(
    private val viewModel: AuthFragment
) : Function1<NetworkResult.Failure<*>, Unit> {

    override operator fun invoke(it: NetworkResult.Failure<*>) {
        viewModel.errorFlag.value = true
        viewModel.postActionsToActivity(AnalyticsEvent.ClickEvent.Auth.Toggled(false))
    }
}
