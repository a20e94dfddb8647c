/*
 * Declares Retrofit endpoints for the discussion thread attached to one request: sending a
 * message, paging the thread and marking a message read. Every call puts requestId into the path
 * and carries MembershipRequired. The history page comes back wrapped in a DataResponse around the
 * pagination object.
 */
package app.api2

import app.annotations.MembershipRequired
import app.model.response.DataResponse
import app.message.MessageResponse
import app.request.RequestMessageToSend
import app.request.ReadRequestMessage
import app.result.NetworkResult
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

interface RequestMessagesApi {

    @MembershipRequired
    @o("requests/{requestId}/messages")
    suspend fun sendMessageToOrderDiscuss(
        @s_2("requestId") requestId: Int,
        @a_2 messageToSend: RequestMessageToSend
    ): NetworkResult<Unit>

    /**
     * countOfItems goes out under the query key limit.
     */
    @MembershipRequired
    @f_2("requests/{requestId}/messages")
    suspend fun getOrderDiscussion(
        @s_2("requestId") requestId: Int,
        @t_2("page") page: Int,
        @t_2("limit") countOfItems: Int
    ): NetworkResult<DataResponse<PaginationItemsResponse<MessageResponse>>>

    /**
     * Both ids fill path segments, and the ReadRequestMessage is sent as the request body.
     */
    @MembershipRequired
    @p_2("requests/{requestId}/messages/{messageId}")
    suspend fun markAsRead(
        @s_2("requestId") requestId: Int,
        @s_2("messageId") messageId: Int,
        @a_2 readMessageRequest: ReadRequestMessage
    ): NetworkResult<Unit>
}
