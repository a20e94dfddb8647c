/*
 * Success handler that posts a screen-opened analytics event to the activity, then navigates to
 * MAIN with NavigationType.NewRootScreen; the response payload is never read.
 */
package app.auth.screen

import app.result.NetworkResult
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen
import app.navigation.ScreenFactory
import app.navigation2.NavigationType
import analytics.AnalyticsEvent

internal class NavigateToRootHandler(
    private val viewModel: AuthFragment
) : Function1<NetworkResult.Success<*>, Unit> {

    override operator fun invoke(loginResponse: NetworkResult.Success<*>) {
        viewModel.postActionsToActivity(AnalyticsEvent.ScreenEvent.ScreenOpened())
        viewModel.navigateTo(
            Screen.ScreenUtils.replaceScreen(ScreenFactory.MAIN),
            NavigationType.NewRootScreen
        )
    }
}
