package app.api

import app.auth.AccessTokenResponse
import app.model.response.UrlResponse
import app.result.NetworkResult
import app.share.SocialNetwork
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SocialApi {
    @GET("socials/{type}/delete")
    suspend fun deleteSocialAccount(
        @Path("type") type: String
    ): NetworkResult<Unit>

    /**
     * socialCallbackLogin hits the same URL. Only the declared return type decides whether the
     * reply is read as SocialNetwork or as AccessTokenResponse.
     */
    @GET("socials/{type}/callback")
    suspend fun socialCallbackLink(
        @Path("type") type: String,
        @Query("code") code: String
    ): NetworkResult<SocialNetwork>

    /**
     * The reply carries a URL; the matching callback is then called with the code it yields.
     */
    @GET("socials/{type}/login")
    suspend fun socialLogin(
        @Path("type") type: String
    ): NetworkResult<UrlResponse>

    @GET("socials/{type}/callback")
    suspend fun socialCallbackLogin(
        @Path("type") type: String,
        @Query("code") code: String
    ): NetworkResult<AccessTokenResponse>
}
