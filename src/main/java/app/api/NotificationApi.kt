package app.api

import app.device.DeviceTokenBody
import app.result.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/** The device's push token: sent when it is issued, replaced (blank on log-out) later. */
interface NotificationApi {
    @POST("user/device-token")
    suspend fun sendDeviceToken(@Body body: DeviceTokenBody): NetworkResult<Unit>

    @PUT("user/device-token")
    suspend fun updateDeviceToken(@Body body: DeviceTokenBody): NetworkResult<Unit>
}
