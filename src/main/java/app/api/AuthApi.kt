/*
 * Declares Retrofit suspend endpoints for signing in, registering, email codes, password change
 * and invite codes. Each call returns a NetworkResult, and paths are relative to the client's base
 * URL. Email work uses send-verification, resend-code and check-code; a password change uses
 * send-code and then change with the code. An invite code is checked by GET and applied by POST.
 */
package app.api

import api.request.ChangePasswordWithCodeRequest
import api.request.EmailCheckCodeRequest
import api.request.EmailRequest
import api.request.LoginRequest
import api.request.RegisterRequest
import app.auth.AccessTokenResponse
import app.model.response.MessageResponse
import app.result.NetworkResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import response.EmailVerificationResponse
import retrofit2.http.Path

/** Sign-in and sign-out endpoints. */
interface AuthApi {
    /**
     * The only endpoint here whose reply is an AccessTokenResponse.
     */
    @POST("auth/login")
    suspend fun login(@Body body: LoginRequest): NetworkResult<AccessTokenResponse>

    @POST("auth/register")
    suspend fun register(@Body body: RegisterRequest): NetworkResult<MessageResponse>

    @POST("auth/email/resend-code")
    suspend fun resendEmailCode(@Body body: EmailRequest): NetworkResult<MessageResponse>

    /**
     * Takes no parameters and no body, and its reply carries no content.
     */
    @POST("auth/logout")
    suspend fun logout(): NetworkResult<Unit>

    @POST("auth/email/check-code")
    suspend fun checkEmailCode(@Body body: EmailCheckCodeRequest): NetworkResult<MessageResponse>

    /**
     * Unlike the other email sends, this returns Unit, so no message comes back to show.
     */
    @POST("auth/password/send-code")
    suspend fun sendEmailCodeForPasswordChange(@Body body: EmailRequest): NetworkResult<Unit>

    @POST("auth/password/change")
    suspend fun changePasswordWithCode(@Body body: ChangePasswordWithCodeRequest): NetworkResult<MessageResponse>

    @POST("auth/email/send-verification")
    suspend fun sendEmailVerification(@Body body: EmailRequest): NetworkResult<EmailVerificationResponse>

    /**
     * The code goes into the path, which Retrofit URL-encodes. The reply is Unit, so success alone
     * signals that the code was accepted.
     */
    @GET("invite-codes/{code}")
    suspend fun checkInviteCode(@Path("code") code: String): NetworkResult<Unit>

    @POST("invite-codes/{code}/apply")
    suspend fun applyInviteCode(@Path("code") code: String): NetworkResult<Unit>
}
