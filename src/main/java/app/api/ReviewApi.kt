package app.api

import app.request.ReportRequest
import app.response.ReportReasonResponse
import app.result.NetworkResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** Reports on users and content, and the reasons one can pick. */
interface ReviewApi {
    @GET("report/reasons")
    suspend fun getReportReasons(): NetworkResult<List<ReportReasonResponse>>

    @POST("report")
    suspend fun sendReport(@Body body: ReportRequest): NetworkResult<Unit>
}
