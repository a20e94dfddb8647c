package app.api

import app.model.BalanceResponse
import app.model.response2.TopUpPaymentsMethodsResponse
import app.payment.TopUpBalanceResponse
import app.result.NetworkResult
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.kyc2.KycRequestData
import app.kyc3.KycStatuses
import app.payment.BalanceHistoryItemResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import charges.ChargeListItem

/** The user's balance: reading it, topping it up, withdrawing to a saved card. */
interface PaymentApi {
    @GET("finances/balance")
    suspend fun getBalance(): NetworkResult<BalanceResponse>

    /** Same endpoint as getBalance. */
    @GET("finances/balance")
    suspend fun loadBalance(): NetworkResult<BalanceResponse>

    @GET("finances/top-up/methods")
    suspend fun getTopUpMethods(): NetworkResult<TopUpPaymentsMethodsResponse>

    /** The reply carries the payment page to open for this top-up. */
    @POST("finances/top-up")
    suspend fun createLink(
        @Query("amount") amount: Int,
        @Query("method") method: String
    ): NetworkResult<TopUpBalanceResponse>

    @POST("finances/withdraw")
    suspend fun withdraw(
        @Query("cardId") cardId: Int,
        @Query("amount") amount: Int
    ): NetworkResult<Unit>

    @GET("kyc/request-data")
    suspend fun getKycRequestData(): NetworkResult<KycRequestData>

    @GET("kyc/statuses")
    suspend fun getKycStatuses(): NetworkResult<KycStatuses>

    /** The balance's movements, newest first, a page of 20. */
    @GET("finances/history")
    suspend fun getBalanceHistory(@Query("page") page: Int): NetworkResult<PaginationItemsResponse<BalanceHistoryItemResponse>>

    /** The token charges (rewards, likes...), limit items per page. */
    @GET("finances/charges")
    suspend fun getCharges(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): NetworkResult<PaginationItemsResponse<ChargeListItem>>

    /** The payment settings (minimum payout, fees), one item in a list. */
    @GET("config")
    suspend fun getConfig(): NetworkResult<app.model.response.DataResponse<List<config.ConfigResponse>>>
}
