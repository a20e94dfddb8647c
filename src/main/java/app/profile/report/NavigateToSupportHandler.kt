/*
 * On a successful network result, ignores its payload and replaces the current screen with the
 * support screen, navigating from the given fragment.
 */
package app.profile.report

import app.navigation.Screen.ScreenUtils
import app.navigation.Screens
import app.result.NetworkResult
import app.feed2.navigateTo

class NavigateToSupportHandler(private val fragment: ReportFragment) :
    Function1<NetworkResult.Success<*>, Unit> {
    override fun invoke(it: NetworkResult.Success<*>) {
        navigateTo(
            fragment,
            ScreenUtils.replaceScreen(Screens.SUPPORT)
        )
    }
}
