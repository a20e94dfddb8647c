/*
 * Draws one row of a paged discussion list by handing each non-null MessageResponse to
 * ChatMessageRenderer, together with the held date format and click callbacks. The held
 * MediaResponseItem is passed on inside a lambda, so FirstSystemMessageContent is composed only if
 * the renderer invokes that lambda.
 */
package app.chat.input

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import app.chat3.ChatMessageRenderer
import app.media2.MediaResponseItem
import app.message.MessageResponse
import java.text.SimpleDateFormat

internal class DiscussionItemContent(
    private val dateFormat: SimpleDateFormat,
    private val onItemClick: (String) -> Unit,
    private val onItemLongClick: (String) -> Unit,
    private val message: MediaResponseItem
) : ItemContent<MessageResponse?> {
    @Composable
    override fun LazyItemScope.Content(item: MessageResponse?) {
        // A null item emits nothing, so the row stays empty until its data is present.
        if (item != null) {
            with(ChatMessageRenderer) { RenderChatMessage(
                message = item,
                apiVersion = 2,
                dateTimeFormatter = dateFormat,
                onImageClick = onItemClick,
                onContentEvent = null,
                onClickLink = onItemLongClick,
                firstSystemMessageContent = {
                    FirstSystemMessageContent(
                        message = message
                    )
                }
            ) }
        }
    }
}

/** A paged list's row as a class (compiled form of paging-compose's `itemContent: @Composable LazyItemScope.(T) -> Unit`). */
internal interface ItemContent<T> {
    @Composable
    fun LazyItemScope.Content(item: T)
}
