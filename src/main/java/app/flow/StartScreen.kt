package app.flow

import app.config2.NavigationScreen
import app.navigation.Screen
import app.prefs.SessionManager
import app.screens.TutorialScreenCreator
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import tutorial.TutorialFragment

/**
 * The app's first screen. The session starts on the main tabs when a token is stored, else on the welcome screen;
 * that screen is kept as "InitialScreenTag", where the tutorial goes when it ends. Until the tutorial has been shown
 * once, it opens first.
 */
internal fun MainActivity.openStartScreen(sessionManager: SessionManager) {
    val initialScreen =
        if (sessionManager.getToken() == null) NavigationScreen.WelcomeScreen else NavigationScreen.BottomNavigation
    sessionManager.prefs.edit().putString("InitialScreenTag", initialScreen.route).apply()
    val screen =
        if (sessionManager.prefs.getBoolean("tutorial_was_shown", false)) initialScreen.destination
        else Screen.ScreenUtils.replaceScreen(TutorialScreenCreator(TutorialFragment.NextScreen.LoginScreen))
    globalRouter.router.newRootScreen(screen)
}
