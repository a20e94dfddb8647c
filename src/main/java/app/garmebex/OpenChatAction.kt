package app.garmebex

import app.communication.CommunicationResponseV3
import app.screens.OldOfferNavigation
import app.navigation.Screen.ScreenUtils
import app.feed2.navigateTo

/**
 * Opens a chosen communication by wrapping it in OldOfferNavigation, building a screen with
 * ScreenUtils.createScreen, and navigating the fragment there.
 */
class OpenChatAction(private val fragment: ProfileFragment) : (CommunicationResponseV3) -> Unit {
    override fun invoke(communication: CommunicationResponseV3) {
        fragment.navigateTo(
            ScreenUtils.createScreen(
                OldOfferNavigation(communication)
            )
        )
    }
}
