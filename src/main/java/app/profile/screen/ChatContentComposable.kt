/*
 * Renders the paged message list by passing showMessages the flow, the fragment's direction and
 * message count, and handlers bound to the fragment. It also passes both the fragment's
 * ChatResponse and the loaded UserResponse.
 */
package app.profile.screen

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import app.message.MessageResponse
import app.user.UserResponse
import chat.ui.showMessages
import kotlinx.coroutines.flow.Flow

@Composable
fun ChatContentComposable(
    chatFragment: ChatFragment,
    messageFlow: Flow<PagingData<MessageResponse>>,
    chat: UserResponse
) {
    showMessages(
        messageFlow,
        chatFragment.chatUserState,
        ChatTextHandler(chatFragment),
        ChatRequestHandler(chatFragment, chat),
        chatFragment.connectionsViewModel.messagesCount,
        ChatLinkHandler(chatFragment),
        chatFragment.chat,
        chat
    )
}
