package app.config2

import auth.AuthManagerServiceProxy
import home.HomeScreens
import navigation.Screen
import screens.ScreenRoute

/**
 * Each entry pairs a route name with a destination built by replaceScreen.
 */
enum class NavigationScreen(val route: String, val destination: Screen) {
    WelcomeScreen(
        route = "Welcome",
        destination = ScreenRoute.ScreenUtils.replaceScreen(AuthManagerServiceProxy.welcome)
    ),
    BottomNavigation(
        route = "BottomNavigation",
        destination = ScreenRoute.ScreenUtils.replaceScreen(HomeScreens.bottomNavigation)
    );

    companion object {
        /**
         * Alias of WelcomeScreen. Every caller of DEFAULT follows any change here.
         */
        val DEFAULT: NavigationScreen = WelcomeScreen
    }
}
