/*
 * Builds the chat input, binding send clicks to ContactActionHandler, inactive send clicks to
 * ContactStatusAction, and attachments to host handlers.
 */
package app.profile.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat5.ChatInput
import app.user.UserResponse

/** Collects the Compose lambda args before delegating to [ChatInput]. */
@Composable
fun ChatInputFieldComposable(host: ChatFragment, user: UserResponse) {
    // The attachment holder and its click handlers are wrapped in remember, so they keep their
    // first instances across recompositions, while the other actions are rebuilt each time.
    ChatInput(
        chatId = host.chat.id,
        limit = host.chat.pricePerMessage,
        onAttachClick = ChatPhotoPickAction(host, user),
        onSendMessageClick = ContactActionHandler(host, user),
        onInactiveSendClick = ContactStatusAction(host, user),
        messageText = host.searchQuery,
        chatUserState = host.chatUserState,
        isUserDeleted = user.isTrashed(),
        attachmentsCarousel = remember { host.stateHolder },
        onAttachmentClick = remember { ChatItemClickHandler(host) },
        onDeleteAttachmentClick = remember { ChatAttachmentHandler(host) },
    )
}
