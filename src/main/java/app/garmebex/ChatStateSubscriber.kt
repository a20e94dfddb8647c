/*
 * Stores a received user on the ProfileFragment and publishes its first chat-type communication
 * entry as the selected chat.
 */
package app.garmebex

import app.communication.CommunicationType
import app.user.UserResponse
import androidx.compose.runtime.Composable

class ChatStateSubscriber(private val fragment: ProfileFragment) {
    @Composable
    operator fun invoke(user: UserResponse) {
        androidx.activity.p_2.j0("chatCommunicationState:${user.communicationTypesAndData}")
        fragment.chatSource = user
        // This is null when the user has no Chat entry, which clears the selection.
        val selectedChat = user.communicationTypesAndData
            .firstOrNull { it.type == CommunicationType.Chat }
        fragment.selectedChat.value = selectedChat
    }
}
