/*
 * Declares Retrofit GET endpoints for connections. They fetch a request or a chat by id, page the
 * user's own connections by a filter string, and page connections with one other user by section.
 * Every call is a suspend function that returns a NetworkResult around the decoded body.
 */
package app.api2

import app.connections2.ConnectionResponse
import app.connections2.ConnectionWithUserResponse
import app.chat.GetChatByIdResponse
import app.media2.MediaResponseItem
import app.result.NetworkResult
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface ConnectionsApi {

    @f_2("my-connections/getById")
    suspend fun getRequestById(@t_2("id") id: Int): NetworkResult<MediaResponseItem>

    @f_2("my-connections/getChatById")
    suspend fun getChatById(@t_2("chatId") id: Int): NetworkResult<GetChatByIdResponse>

    /**
     * The pageSize argument goes out under the query key countOfItems.
     */
    @f_2("my-connections")
    suspend fun getMyConnections(
        @t_2("filter") filter: String,
        @t_2("page") page: Int,
        @t_2("countOfItems") pageSize: Int
    ): NetworkResult<PaginationItemsResponse<ConnectionResponse>>

    /**
     * Parameter names differ from the query keys: status is sent as section, pageLimit as page and
     * offset as pageSize. A null status leaves section out of the URL, because Retrofit skips null
     * query values.
     */
    @f_2("connections/with-user")
    suspend fun getConnectionResponses(
        @t_2("userId") userId: Int,
        @t_2("section") status: Int?,
        @t_2("page") pageLimit: Int,
        @t_2("pageSize") offset: Int
    ): NetworkResult<PaginationItemsResponse<ConnectionWithUserResponse>>

    /**
     * Same path as getConnectionResponses; the only difference is the extra "type" string.
     */
    @f_2("connections/with-user")
    suspend fun getConnectionsWithUserByType(
        @t_2("userId") userId: Int,
        @t_2("section") section: Int?,
        @t_2("page") page: Int,
        @t_2("pageSize") pageSize: Int,
        @t_2("type") type: String
    ): NetworkResult<PaginationItemsResponse<ConnectionWithUserResponse>>
}
