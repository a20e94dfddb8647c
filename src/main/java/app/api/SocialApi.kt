package app.api

import app.auth.AccessTokenResponse
import app.model.response.UrlResponse
import app.result.NetworkResult
import app.share.SocialNetwork
import app.social.ActiveSocialNetwork
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import app.social.CreateVerificationCodeResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SocialApi {
    @GET("socials/{type}/delete")
    suspend fun unbindSocialNetwork(
        @Path("type") type: String
    ): NetworkResult<Unit>

    /**
     * loginBySocialNetwork hits the same URL. Only the declared return type decides whether the
     * reply is read as SocialNetwork or as AccessTokenResponse.
     */
    @GET("socials/{type}/callback")
    suspend fun bindSocialNetwork(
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

    /** Signs in with a token the provider's own SDK gave; name is JSON with the user's first and last name. */
    @POST("socials/{type}/login")
    suspend fun socialLogin(
        @Path("type") socialProvider: String,
        @Query("accessToken") accessToken: String,
        @Query("name") name: String
    ): NetworkResult<AccessTokenResponse>

    @GET("socials/{type}/callback")
    suspend fun loginBySocialNetwork(
        @Path("type") type: String,
        @Query("code") code: String
    ): NetworkResult<AccessTokenResponse>

    /** A code the user sends to the network's bot to bind the account. */
    @POST("socials/{type}/bind-code")
    suspend fun createBotBindCode(
        @Path("type") type: String
    ): NetworkResult<CreateVerificationCodeResponse>

    /** The networks an account can be linked to: name, provider, verificationType (1 a bind page, 2 a code for the bot), botUrl. */
    @GET("socials")
    suspend fun getActiveSocialNetworks(): NetworkResult<PaginationItemsResponse<ActiveSocialNetwork>>

    @GET("socials/{type}/bind-link")
    suspend fun getSocialBindLink(
        @Path("type") type: String
    ): NetworkResult<UrlResponse>
}
