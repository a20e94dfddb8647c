/*
 * Renders a chat's message list from a paged flow, with an optional one-line title above it. The
 * flow is collected into lazy paging items, and each loaded message goes to LogMessageRender along
 * with the link and mark-as-free callbacks and a slot for ChatSystemMessage. After the messages,
 * the paging load state adds at most one status row: a spinner while loading, or an error row for
 * API failures.
 */
package chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.quasavik.androidapp.ui.viewModels.pageSources.basePageSource.PaginationError
import kotlinx.coroutines.flow.Flow
import app.user.UserResponse
import app.chat.ChatResponse
import app.message.MessageResponse
import connections.TransactionDirection
import app.ui.requestcards.DateFormatType
import app.design.ColorPalette
import app.layout.MyLazyColumn
import chatitems.LogMessageRender

@Composable
fun showMessages(
    pagedData: Flow<PagingData<MessageResponse>>,
    chatUserState: TransactionDirection,
    onLinkClick: (String) -> Unit = {},
    onMarkMessageAsFree: (Int, () -> Unit) -> Unit,
    totalItemsCount: State<Int>,
    onClickLink: (String) -> Unit,
    chat: ChatResponse,
    user: UserResponse,
) {
    // remember keeps the formatter from the first composition, so recompositions reuse it.
    val format = remember { DateFormatType.MessageInChat.formatter }
    // Collecting here ties the paging flow to this composition. The resulting items and their
    // loadState drive both the message rows and the status row below.
    val lazyItems = pagedData.collectAsLazyPagingItems()

    Column {
        // The title and its divider are drawn only when the chat has a title. A long title is cut
        // to one line with an ellipsis.
        chat.title?.let { title ->
            Column {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 9.dp),
                    color = ColorPalette.colorBlack,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                Divider(color = ColorPalette.colorPink.copy(alpha = 0.5f))
            }
        }

        MyLazyColumn(
            contentPadding = PaddingValues(vertical = 16.dp),
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom)
        ) {
            // Основной рендеринг данных
            items(lazyItems) { message ->
                if (message != null) {
                    // Entries that are still null because their page is not loaded are skipped, so
                    // only loaded messages are logged and drawn.
                    androidx.activity.p_2.j0("Message in chat:$message")
                    // systemMessage hands the renderer a composable that draws ChatSystemMessage
                    // for this user and chat.
                    LogMessageRender(
                        message = message,
                        chatType = 1,
                        format = format,
                        onLinkClick = onLinkClick,
                        onMarkAsFree = onMarkMessageAsFree,
                        onClickLink = onClickLink,
                        systemMessage = { ChatSystemMessage(user = user, chat = chat) }
                    )
                }
            }

            // Обработка состояния загрузки
            val loadState = lazyItems.loadState
            androidx.activity.p_2.j0("load state:loadState.refresh:${loadState.refresh}")
            // Branches are tried in order, so at most one status row is added. When append and
            // refresh are both loading, only the append spinner shows.
            when {
                loadState.append is LoadState.Loading -> item {
                    ChatComposables.ProgressItem.Content()
                }
                loadState.refresh is LoadState.Loading -> item {
                    ChatComposables.PlaceholderItem.Content()
                }
                // A refresh error adds a row only for PaginationError.ApiException. Any other
                // error type leaves the list without a status row.
                loadState.refresh is LoadState.Error -> {
                    val error = (loadState.refresh as LoadState.Error).error
                    if (error is PaginationError.ApiException) {
                        item {
                            ChatComposables.ApiErrorItem.Content()
                        }
                    }
                }
            }
        }
    }
}
