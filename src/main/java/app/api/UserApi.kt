/*
 * Declares the Retrofit endpoints for the signed-in user's profile, phone, password, categories,
 * countries, levels, onboarding progress and communication offers. Four methods read the same user
 * route and differ only in which query or header they send; nullable arguments are dropped from
 * the request when null. Most writes send a request object as the body and read the reply as Unit.
 */
package app.api

import app.communication.UpdateCommunicationBody
import app.onboarding.OnBoardingStateResponse
import app.request.ChangeCountryRequest
import app.request.PhoneCodeRequest
import app.request.PhoneRequest
import app.request.UpdateUserFieldsRequest
import app.request.UserCategoriesRequest
import app.request.UserCommunicationRequest
import password.ChangePasswordRequest
import app.response.AddPhoneResponse
import app.model.response.MessageResponse
import app.result.NetworkResult
import app.user.UserResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Header

interface UserApi {
    @POST("category/attach")
    suspend fun saveUserCategories(
        @Body body: UserCategoriesRequest
    ): NetworkResult<Unit>

    /**
     * The declared MessageResponse is nullable, so callers must handle a null payload.
     */
    @PATCH("user/change-country")
    suspend fun updateCountries(
        @Body body: ChangeCountryRequest
    ): NetworkResult<MessageResponse?>

    /**
     * Marks communication viewed with a GET that carries the userId as a query parameter; nothing
     * is read back.
     */
    @GET("communication/user-viewed")
    suspend fun markCommunicationViewed(
        @Query("userId") userId: Int
    ): NetworkResult<Unit>

    @POST("user/addPhone")
    suspend fun addPhone(
        @Body body: PhoneRequest
    ): NetworkResult<AddPhoneResponse>

    /**
     * userId and nickname are each optional, and a null one is left out of the query.
     */
    @GET("user")
    suspend fun getUser(
        @Query("userId") userId: Int?,
        @Query("nickname") nickname: String?
    ): NetworkResult<UserResponse>

    /** The levels a holder of tEGO can reach, lowest first (the wallet's Levels tab). */
    @GET("gamification/levels")
    suspend fun getLevels(): NetworkResult<List<gamification.GamificationLevelHolderResponse>>

    @GET("user/stat/onboarding")
    suspend fun getFirstSessionsTasksProgress(): NetworkResult<OnBoardingStateResponse>

    @POST("communication/attach")
    suspend fun saveUserContactsCost(
        @Body body: UserCommunicationRequest
    ): NetworkResult<Unit>

    @PATCH("user/change-password")
    suspend fun changePassword(
        @Body body: ChangePasswordRequest
    ): NetworkResult<Unit>

    @POST("user/confirmPhone")
    suspend fun verifyPhone(
        @Body body: PhoneCodeRequest
    ): NetworkResult<Unit>

    @DELETE("user")
    suspend fun deleteAccount(): NetworkResult<Unit>

    /**
     * The route has a trailing slash, so it resolves to user/ under the base URL, not to the user
     * path that the GET methods use.
     */
    @PUT("user/")
    suspend fun updateUserFields(
        @Body body: UpdateUserFieldsRequest
    ): NetworkResult<Unit>

    /** A custom offer of the user's own, beside the standard communication types. */
    @POST("communication/custom")
    suspend fun createCustomCommunication(
        @Body body: UpdateCommunicationBody
    ): NetworkResult<Unit>

    /**
     * Edits and deleteCustomCommunication address a custom offer by its id in the path;
     * createCustomCommunication has no id and sends the same UpdateCommunicationBody.
     */
    @PUT("communication/custom/{communicationId}")
    suspend fun updateCommunication(
        @Path("communicationId") communicationId: Int,
        @Body body: UpdateCommunicationBody
    ): NetworkResult<Unit>

    @DELETE("communication/custom/{communicationId}")
    suspend fun deleteCustomCommunication(
        @Path("communicationId") communicationId: Int
    ): NetworkResult<Unit>

    /** customToken, when not null, is sent as the Authorization header in place of the session's. */
    @GET("user")
    suspend fun fetchUser(
        @Query("userId") userId: Int?,
        @Header("Authorization") customToken: String?
    ): NetworkResult<UserResponse>

    /**
     * fetchUserProfile and loadUserProfile send the same request; unlike getUser and fetchUser,
     * both require a non-null userId.
     */
    @GET("user")
    suspend fun fetchUserProfile(
        @Query("userId") userId: Int
    ): NetworkResult<UserResponse>

    @GET("user")
    suspend fun loadUserProfile(
        @Query("userId") userId: Int
    ): NetworkResult<UserResponse>
}
