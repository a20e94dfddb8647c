package app.profile3

import app.communication.CommunicationResponseV3
import app.feed2.navigate
import app.navigation.Screen
import app.screens.OfferUserNavigation
import api.model.UserProfile as UserInfo

/** Pauses the player and opens the offer screen for the user when the communication type is enabled. */
class OpenUserIfVerified(
    private val response: CommunicationResponseV3,
    private val fragment: ProfileFragment,
    private val user: UserInfo
) : () -> Unit {
    override fun invoke() {
        // A null communication type counts as disabled, so then nothing is paused or opened.
        if (response.getCommunicationType()?.isEnabled == true) {
            fragment.videoPlayerViewModel.pausePlayback()
            fragment.navigate(Screen.create(OfferUserNavigation(response, user)))
        }
    }
}
