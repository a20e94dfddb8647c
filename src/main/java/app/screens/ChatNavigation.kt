/*
 * Opens a chat screen by building a ChatFragment whose arguments hold the user id, the whole chat
 * object and the request direction.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.chat.ChatResponse
import app.navigation.ScreenFactory
import app.profile.screen.ChatFragment
import connections.TransactionDirection

class ChatNavigation(
    val userId: Int,
    val chat: ChatResponse,
    val requestDirection: TransactionDirection,
) : ScreenFactory {

    override fun create(it: FragmentFactory): Fragment {
        return ChatFragment().apply {
            // Inside apply the fragment is the receiver, so the this@ChatNavigation labels make
            // sure the factory's own properties are stored; the keys must match what ChatFragment
            // reads.
            arguments = bundleOf(
                *listOf(
                    "UserIdTag" to this@ChatNavigation.userId,
                    "ChatIdTag" to this@ChatNavigation.chat,
                    "ChatUserStateTag" to requestDirection
                ).toTypedArray()
            )
        }
    }
}
