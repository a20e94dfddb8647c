/*
 * Opens the help screen for a response request, wrapped by Screen.ScreenUtils.replaceScreen before
 * navigating.
 */
package app.responses

import app.feed2.NavigationKt
import app.help.HelpTopic
import app.media2.MediaResponseItem
import app.navigation.Screen
import app.screens.HelpScreen

class OpenHelpAction(val request: MediaResponseItem, val screen: MediaResponseFragment) : () -> Unit {
    override fun invoke() {
        // Outgoing requests get the MediaForFun topic, and all others get ForCreator.
        val topic = if (androidx.activity.p_2.W(request).isOutgoing) HelpTopic.MediaForFun else HelpTopic.ForCreator
        val s = Screen.ScreenUtils.replaceScreen(HelpScreen(topic))
        NavigationKt.navigateTo(screen, s)
    }
}
