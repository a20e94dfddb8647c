package app.api

import app.result.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import tracking.AppsFlyerPayload

/** Analytics events the app sends to its own server and to the events gateway. */
interface AnalyticsApi {
    @POST("analytics/events")
    suspend fun sendAnalyticsEvent(@Body payload: AppsFlyerPayload): NetworkResult<Unit>

    /** The gateway lives on its own host, so the full URL is passed in. */
    @POST
    suspend fun sendGatewayEvent(@Url url: String, @Body event: Map<String, @JvmSuppressWildcards Any?>): NetworkResult<Unit>

    @POST("analytics/track")
    suspend fun logTrackId(@Query("trackId") trackId: String): NetworkResult<Unit>
}
