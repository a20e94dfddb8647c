/*
 * Draws one entry of a lazy chat list, picking its layout from the position of the message's
 * sender kind in its enum. A full-width box holds each variant so it can sit at the start, centre
 * or end. The formatter, API version and link and image callbacks reach only the two bubble
 * renderers. The first case draws whatever content the caller passes in.
 */
package app.chat3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chat4.ChatMessageItemRenderer
import app.chat4.ChatMessageRowRenderer
import ui.message.showLogoWithMessage
import ui.message.showMessageText
import app.message.MessageResponse
import connections.TransactionDirection
import java.text.SimpleDateFormat
import androidx.compose.foundation.lazy.LazyItemScope

object ChatMessageRenderer {

    @Composable
    fun LazyItemScope.RenderChatMessage(
        message: MessageResponse,
        apiVersion: Int,
        dateTimeFormatter: SimpleDateFormat,
        onImageClick: (imageUrl: String) -> Unit,
        onContentEvent: ((position: Int, updateContentItem: () -> Unit) -> Unit)?,
        onClickLink: (url: String) -> Unit,
        firstSystemMessageContent: @Composable () -> Unit,
    ) {
        // Filling the width is what lets the align modifiers below move content to either edge; a
        // box that wraps its child would make the alignment meaningless.
        Box(modifier = Modifier.fillMaxWidth()) {
            // Branches follow the ordinal of the message's sender kind
            when (message.sender.ordinal) {
                // Dispatch by ordinal follows declaration order, so inserting or reordering sender
                // constants changes which layout a message gets; any ordinal above 4 leaves the
                // box empty.
                0 -> {
                    firstSystemMessageContent()
                }

                1 -> {
                    showLogoWithMessage(message = message)
                }

                2 -> {
                    // Centred plain text, which needs no formatter or callbacks.
                    showMessageText(
                        message = message,
                        modifier = Modifier
                            .align(Alignment.Center)
                    )
                }

                3 -> {
                    // This end-aligned row does not receive onContentEvent, so only the
                    // start-aligned item below can report long presses.
                    ChatMessageRowRenderer.ChatMessageRow(
                        message = message,
                        apiVersion = apiVersion,
                        modifier = Modifier.align(Alignment.CenterEnd),
                        dateTimeFormatter = dateTimeFormatter,
                        chatUserState = TransactionDirection.OUTGOING,
                        onImageClick = onImageClick,
                        onClickLink = onClickLink
                    )
                }

                4 -> {
                    // onContentEvent may be null; it is handed on as the item's long-click
                    // handler.
                    ChatMessageItemRenderer.ChatMessageItem(
                        message = message,
                        apiVersion = apiVersion,
                        modifier = Modifier.align(Alignment.CenterStart),
                        dateTimeFormatter = dateTimeFormatter,
                        chatUserState = TransactionDirection.OUTGOING,
                        onImageClick = onImageClick,
                        onLongClick = onContentEvent,
                        onClickLink = onClickLink
                    )
                }

                else -> {

                }
            }
        }
    }
}
