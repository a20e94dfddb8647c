package app.flow

import androidx.activity.p_2
import app.navigation2.NavigationType
import app.screens.MainTabs
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity

internal fun MainActivity.popToRoot() {
    getCurrentTabRouter().a.a(
        j7.b_2(k7.e.a_2.a(MainTabs.MAIN))
    )
}

internal fun MainActivity.getCurrentTabRouter(): j7.d_2<j7.j_2> {
    val currentTab = getTabState().currentTab
    p_2.j0("getCurrentTabRouter currentTab:${currentTab}")
    // Without a selected tab the global router is used
    return currentTab?.let { localCiceroneHolder.getCicerone(it) } ?: globalRouter
}

internal fun MainActivity.executeCommand(
    screen: j7.k_2,
    command: NavigationType,
    router: j7.j_2
) {
    // The keyboard is hidden before every command, even a plain replace.
    getUiHelper().hideKeyboard()
    when (command) {
        NavigationType.NewRootScreen -> {
            // A new root leaves the tabs and goes through the global router
            getTabState().setCurrentTab(null)
            globalRouter.a.c(screen)
        }

        NavigationType.ReplaceScreen -> router.c(screen)

        NavigationType.NavigateTo -> router.d(screen)

        NavigationType.NavigateToTab -> router.a(j7.g_2(screen))

        NavigationType.BackTo -> router.a(j7.b_2(screen))
    }
}

/**
 * The router default is evaluated at each call, so it follows the tab selected at that moment.
 */
internal fun MainActivity.navigate(
    screen: k7.d_2,
    command: NavigationType = NavigationType.NavigateTo,
    router: j7.j_2 = getCurrentTabRouter().a
) {
    executeCommand(screen, command, router)
}
