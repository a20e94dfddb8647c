/*
 * Declares Retrofit suspend endpoints for chats: creating a chat, paging its message history,
 * marking messages read or free, and sending a message. Every call returns a NetworkResult,
 * wrapping the decoded body or Unit where no body is read. The HTTP annotations are imported under
 * short aliases, so o is POST, f_2 is GET, p_2 is PUT, a_2 is Body and t_2 is Query.
 */
package app.api2

import app.chat.ChatResponse
import app.chat2.CreateChatRequest
import app.message.MessageResponse
import app.message.MessageToSend
import app.message.ReadMessageRequest
import app.result.NetworkResult
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o
import retrofit2.http.PUT as p_2
import retrofit2.http.Query as t_2

interface ChatApi {

    @o("chats/create")
    suspend fun createChat(@a_2 request: CreateChatRequest): NetworkResult<ChatResponse>

    /**
     * History is paged by a page number and countOfItems, both sent as query parameters next to
     * chatId.
     */
    @f_2("chats/history")
    suspend fun getChatMessages(
        @t_2("chatId") chatId: Int,
        @t_2("page") page: Int,
        @t_2("countOfItems") countOfItems: Int
    ): NetworkResult<PaginationItemsResponse<MessageResponse>>

    @p_2("chats/messages/read")
    suspend fun readMessage(@a_2 readMessageRequest: ReadMessageRequest): NetworkResult<Unit>

    /**
     * Takes the same ReadMessageRequest body as readMessage; only the path differs.
     */
    @p_2("chats/messages/set-free")
    suspend fun markMessageAsFree(@a_2 readMessageRequest: ReadMessageRequest): NetworkResult<Unit>

    @o("chats/send")
    suspend fun sendMessage(@a_2 messageToSend: MessageToSend): NetworkResult<Unit>
}
