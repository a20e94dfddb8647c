package app.garmebex

import app.navigation.Screen.ScreenUtils
import app.screens.OldOfferNavigation
import app.feed2.navigateTo

/**
 * Navigates to the OldOfferNavigation screen with a null communication, unlike OpenChatAction,
 * which passes the chosen one.
 */
class RetryChatAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(
            ScreenUtils.createScreen(
                OldOfferNavigation(communication = null)
            )
        )
    }
}
