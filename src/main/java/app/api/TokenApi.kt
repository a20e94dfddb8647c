/*
 * Refreshes auth as a plain Retrofit Call the caller executes itself.
 */
package app.api

import app.auth.AccessTokenResponse
import retrofit2.Call as b_2
import retrofit2.http.POST

interface TokenApi {
    @POST("auth/refresh")
    fun refreshAuth(): b_2<AccessTokenResponse>
}
