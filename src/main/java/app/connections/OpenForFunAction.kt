/*
 * Navigates to the for-fun screen that matches the request type: Chat requests get the chat
 * screen, and every other type gets the media screen.
 */
package app.connections

import app.communication.CommunicationType
import app.creator.help.ScreenType
import app.feed2.navigate
import app.router.Destination
import app.screens.ScreenTypeScreen

class OpenForFunAction(
    private val viewModel: OfferFragment,
) : () -> Unit {
    override fun invoke() {
        val target = when (viewModel.requestType) {
            CommunicationType.Chat -> ScreenType.ChatForFun
            else -> ScreenType.MediaForFun
        }
        viewModel.navigate(
            Destination.of(ScreenTypeScreen(target))
        )
    }
}
