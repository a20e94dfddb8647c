package app.api

import api.request.LoginRequest
import app.auth.AccessTokenResponse
import app.result.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

/** Sign-in and sign-out endpoints. */
interface AuthApi {
    @POST("auth/login")
    suspend fun login(@Body body: LoginRequest): NetworkResult<AccessTokenResponse>

    @POST("auth/logout")
    suspend fun logout(): NetworkResult<Unit>
}
