/*
 * Success handler that posts two analytics events, screen opened and the auth Toggled(true) click,
 * then navigates to MAIN as a new root screen; the response is not read.
 */
package app.auth.screen

import app.result.NetworkResult
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen
import app.navigation.ScreenFactory
import app.navigation2.NavigationType
import analytics.AnalyticsEvent

internal class NavigateToRootWithFlagHandler(
    private val viewModel: AuthFragment
) : Function1<NetworkResult.Success<*>, Unit> {

    override operator fun invoke(loginResponse: NetworkResult.Success<*>) {
        with(viewModel) {
            postActionsToActivity(AnalyticsEvent.ScreenEvent.ScreenOpened())
            // Toggled(true) here is the counterpart of the Toggled(false) that
            // ShowLoadingThenRoute posts on failure.
            postActionsToActivity(AnalyticsEvent.ClickEvent.Auth.Toggled(true))
            navigateTo(
                Screen.ScreenUtils.replaceScreen(ScreenFactory.MAIN),
                NavigationType.NewRootScreen
            )
        }
    }
}
