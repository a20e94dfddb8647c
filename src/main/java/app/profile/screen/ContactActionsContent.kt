package app.profile.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat5.ChatInput
import app.user.UserResponse

/** Collects the Compose lambda args before delegating to [ChatInput]. */
@Composable
fun ChatInputFieldComposable(host: ChatFragment, user: UserResponse) {
    // The action objects are rebuilt on every recomposition. Only the state holder and the two
    // handlers are remembered, and each keeps its first value.
    ChatInput(
        chatId = host.chat.id,
        pricePerMessage = host.chat.pricePerMessage,
        onPickImage = ChatPhotoPickAction(host, user),
        onAcceptOrSendMessage = ContactActionHandler(host, user),
        onAcceptOrRemoveContact = ContactStatusAction(host, user),
        searchedText = host.searchQuery,
        chatUserState = host.chatUserState.value,
        isTrashedChat = user.isTrashed(),
        stateHolder = remember { host.stateHolder },
        itemClickHandler = remember { ChatItemClickHandler(host) },
        attachmentHandler = remember { ChatAttachmentHandler(host) },
    )
}
