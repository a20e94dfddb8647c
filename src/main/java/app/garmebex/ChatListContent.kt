/*
 * Renders the active-communications list for a ProfileFragment. Each list it receives is stored in
 * the fragment's communications state. That state is then handed to showActiveCommunications
 * together with open and retry actions and the fragment's selection, cost and refresh states.
 */
package app.garmebex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.communication.CommunicationResponseV3
import app.offers.ui.showActiveCommunications

class ChatListContent(private val fragment: ProfileFragment) {
    @Composable
    operator fun invoke(list: List<CommunicationResponseV3>) {
        // This runs on every recomposition, so the remembered state object holds the latest list
        // passed in.
        fragment.communications.value = list
        showActiveCommunications(
            communications = remember { fragment.communications },
            onOpenChatClick = remember { OpenChatAction(fragment) },
            onRetryChatClick = remember { RetryChatAction(fragment) },
            showInfoBanner = ShowInfoBannerRef(fragment),
            selectedChat = remember { fragment.selectedChat },
            costState = remember { fragment.costState },
            isRefreshing = remember { fragment.isRefreshing }
        )
    }
}
