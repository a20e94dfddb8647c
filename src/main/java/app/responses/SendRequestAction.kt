/*
 * Navigates from the media response screen to a RequestNavigation screen for the same request,
 * wrapped by Screen.ScreenUtils.replaceScreen.
 */
package app.responses

import app.feed2.NavigationKt
import app.media2.MediaResponseItem
import app.navigation.Screen
import app.screens.RequestNavigation

class SendRequestAction(
    val request: MediaResponseItem,
    val screen: MediaResponseFragment
) : () -> Unit {
    override fun invoke() {
        val v = screen
        val s = Screen.ScreenUtils.replaceScreen(RequestNavigation(request))
        NavigationKt.navigateTo(v, s)
    }
}
