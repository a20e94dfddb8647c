package app.api

import app.device.DeviceTokenBody
import app.result.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.GET
import retrofit2.http.Query
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import notification.NotificationItemData

/** The device's push token: sent when it is issued, replaced (blank on log-out) later; the user's notification history, newest first. */
interface NotificationApi {
    @POST("user/device-token")
    suspend fun sendDeviceToken(@Body body: DeviceTokenBody): NetworkResult<Unit>

    @PUT("user/device-token")
    suspend fun updateDeviceToken(@Body body: DeviceTokenBody): NetworkResult<Unit>

    /** One page (from 1) of countOfItems notifications. */
    @GET("user/notifications")
    suspend fun getNotifications(@Query("countOfItems") countOfItems: Int, @Query("page") page: Int): NetworkResult<PaginationItemsResponse<NotificationItemData>>
}
