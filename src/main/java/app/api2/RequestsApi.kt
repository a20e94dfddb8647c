/*
 * Declares Retrofit endpoints that move a media request through its steps. POST calls create a
 * request for someone else or for oneself. PUT calls cancel, reject, mark viewed or complete one.
 * Create and complete return the resulting MediaResponse, and the other calls return
 * NetworkResult<Unit>.
 */
package app.api2

import app.media.request.CompleteMediaRequest
import app.media.request.CreateMediaRequest
import app.media.request.CreateSelfMediaRequest
import app.media.request.IdMediaRequest
import app.media.request.RejectMediaRequest
import app.model.media.MediaResponse
import app.result.NetworkResult
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o
import retrofit2.http.PUT as p_2

interface RequestsApi {

    @o("requests/create-self")
    suspend fun createSelfRequest(@a_2 request: CreateSelfMediaRequest): NetworkResult<MediaResponse>

    @o("requests/create")
    suspend fun createMediaRequest(@a_2 request: CreateMediaRequest): NetworkResult<MediaResponse>

    /**
     * Cancel and view each take only an IdMediaRequest body.
     */
    @p_2("requests/cancel")
    suspend fun cancelVideoRequest(@a_2 request: IdMediaRequest): NetworkResult<Unit>

    @p_2("requests/reject")
    suspend fun rejectVideoRequest(@a_2 request: RejectMediaRequest): NetworkResult<Unit>

    @p_2("requests/view")
    suspend fun sendViewedRequest(@a_2 request: IdMediaRequest): NetworkResult<Unit>

    @p_2("requests/complete")
    suspend fun completeMediaRequest(@a_2 request: CompleteMediaRequest): NetworkResult<MediaResponse>
}
