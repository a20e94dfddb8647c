package app.chat.input

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import app.chat3.ChatMessageRenderer
import app.media2.MediaResponseItem
import app.message.MessageResponse
import java.text.SimpleDateFormat

/**
 * Every item gets the same system message for its discussion slot, because that message is fixed
 * at construction rather than taken from the item.
 */
internal class DiscussionItemContent(
    private val dateFormat: SimpleDateFormat,
    private val onItemClick: (String) -> Unit,
    private val onItemLongClick: (String) -> Unit,
    private val message: MediaResponseItem
) : ItemContent<MessageResponse?> {
    @Composable
    override fun LazyItemScope.Content(item: MessageResponse?) {
        // A null item renders nothing.
        if (item != null) {
            ChatMessageRenderer.RenderChatMessage(
                message = item,
                styleIndex = 2,
                dateFormat = dateFormat,
                onItemClick = onItemClick,
                onReplyClick = null,
                onItemLongClick = onItemLongClick,
                inDiscussionContent = {
                    FirstSystemMessageContent(
                        message = message
                    )
                }
            )
        }
    }
}
