package app.flow

import androidx.activity.p_2
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import app.navigation2.NavigationType
import app.navigation.ScreenFactory as MainTabs
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity

internal fun MainActivity.popToRoot() {
    getCurrentTabRouter().router.backTo(
        FragmentScreen(fragmentCreator = MainTabs.MAIN)
    )
}

/** A sent report's Done (profile.ProfileFragment, its thanks): back past the report's screens to the one that opened it. */
internal fun MainActivity.exitReport() = getCurrentTabRouter().router.run {
    backTo(app.navigation.Screen.create(app.screens.ReportScreen(null, null)))
    exit()
}

internal fun MainActivity.getCurrentTabRouter(): Cicerone<Router> {
    val currentTab = getTabState().currentTab
    p_2.j0("getCurrentTabRouter currentTab:${currentTab}")
    // Without a selected tab the global router is used
    return currentTab?.let { localCiceroneHolder.getCicerone(it) } ?: globalRouter
}

internal fun MainActivity.executeCommand(
    screen: Screen,
    command: NavigationType,
    router: Router
) {
    // The keyboard is hidden before every command, even a plain replace.
    getUiHelper().hideKeyboard()
    when (command) {
        NavigationType.NewRootScreen, NavigationType.GlobalNewRootScreen -> {
            // A new root leaves the tabs and goes through the global router
            getTabState().setCurrentTab(null)
            globalRouter.router.newRootScreen(screen)
        }

        NavigationType.Replace -> router.replaceScreen(screen)

        NavigationType.NavigateTo -> router.navigateTo(screen)

        NavigationType.NavigateToTab -> router.navigateTo(screen)

        NavigationType.BackTo -> router.backTo(screen)
    }
}

/**
 * The router default is evaluated at each call, so it follows the tab selected at that moment.
 */
internal fun MainActivity.navigate(
    screen: Screen,
    command: NavigationType = NavigationType.NavigateTo,
    router: Router = getCurrentTabRouter().router
) {
    executeCommand(screen, command, router)
}
