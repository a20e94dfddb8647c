package chatitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chat3.ChatMessageRenderer
import app.message.MessageResponse
import java.text.SimpleDateFormat

/** The message list's name for ChatMessageRenderer.RenderChatMessage: one message of a chat page, by its sender. */
@Composable
fun LazyItemScope.LogMessageRender(
    message: MessageResponse,
    chatType: Int,
    format: SimpleDateFormat,
    onLinkClick: (String) -> Unit,
    onMarkAsFree: ((Int, () -> Unit) -> Unit)?,
    onClickLink: (String) -> Unit,
    systemMessage: @Composable () -> Unit,
) = with(ChatMessageRenderer) {
    RenderChatMessage(message, chatType, format, onLinkClick, onMarkAsFree, onClickLink, systemMessage)
}
