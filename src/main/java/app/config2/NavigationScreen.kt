/*
 * Pairs each navigation route string with the screen built for it by ScreenUtils.replaceScreen,
 * and names the welcome entry as the default start point.
 */
package app.config2

import app.navigation.Screen
import app.navigation.Screen as ScreenRoute
import app.navigation.ScreenFactory

enum class NavigationScreen(val route: String, val destination: Screen) {
    WelcomeScreen(
        route = "Welcome",
        destination = ScreenRoute.ScreenUtils.replaceScreen(app.welcome.WelcomeScreen)
    ),
    BottomNavigation(
        route = "BottomNavigation",
        destination = ScreenRoute.ScreenUtils.replaceScreen(ScreenFactory.MAIN)
    );

    companion object {
        /**
         * Points at WelcomeScreen, so its "Welcome" route is the default.
         */
        val DEFAULT: NavigationScreen = WelcomeScreen
    }
}
