/*
 * Shows one chat's message history: a single-line centred title with the chat number, a faded
 * divider, and a bottom-anchored list of paged messages. Each paged message is drawn by a
 * DiscussionItemContent built from the shared callbacks, the request data and one date formatter.
 * A loading indicator from showLoad is added after the messages in the same list. The user
 * parameter is accepted but not read here.
 */
package app.chat.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.user.UserResponse
import app.media2.MediaResponseItem
import app.message.MessageResponse
import app.design.ColorPalette
import app.resources.StringResource
import app.text.StyledText
import app.ui.loading.showLoad
import app.chat.input.DiscussionItemContent
import app.ui.requestcards.DateFormatType
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import androidx.compose.foundation.lazy.LazyColumn

object ChatMessagesScreen {
    @Composable
    fun Content(
        user: UserResponse,
        pagedData: LazyPagingItems<MessageResponse>,
        onItemLongClick: (String) -> Unit = EmptyLinkHandler,
        onClickLink: (String) -> Unit,
        requestData: MediaResponseItem
    ) {
        // remember builds the formatter once and keeps it across recompositions, so rows do not
        // each get a new formatter on every redraw.
        val dateFormat = remember { DateFormatType.MessageInChat.formatter }
        Column {
            // When request is null the number falls back to 0, so the title reads "Chat #0" rather
            // than failing. Long titles are cut to one line with an ellipsis.
            StyledText(
                text = StringResource.plain("Chat #${requestData.request?.getResponseId() ?: 0}"),
                color = ColorPalette.colorBlack,
                fontSize = 15.sp,
                fontWeight = y1.z_2.G,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth().padding(vertical = 9.dp)
            )
            // The divider colour is made half transparent by copying it with alpha 0.5.
            Divider(color = ColorPalette.colorDivider.copy(alpha = 0.5f))
            // Newest messages sit at the bottom, so the list is laid out in reverse
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 16.dp),
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom)
            ) {
                // items from paging-compose reads pagedData lazily. As rows come into view it can
                // trigger more pages to load. A fresh DiscussionItemContent wraps each row, and
                // Content(message) is called with that row as receiver.
                items(pagedData) { message ->
                    with(DiscussionItemContent(
                        onItemLongClick = onItemLongClick,
                        onItemClick = onClickLink,
                        message = requestData,
                        dateFormat = dateFormat
                    )) { Content(message) }
                }
                // The list is laid out in reverse, so anything emitted after the messages sits
                // above the oldest loaded one. This puts the loading indicator at the top edge.
                showLoad(pagedData)
            }
        }
    }
}
