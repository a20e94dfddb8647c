/*
 * Declares the saved-card endpoints: starting a payout or a top-up card attachment, both answering
 * with AttachCardResponse, listing saved cards, and deleting one by its integer id, which returns
 * no body.
 */
package app.api

import app.cards.api.AttachCardResponse
import app.cards.api.SavedCardsResponse
import app.result.NetworkResult
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST

interface CardApi {
    @POST("finances/card/attach/payout")
    suspend fun attachPayoutCard(): NetworkResult<AttachCardResponse>

    @GET("finances/card")
    suspend fun getCards(): NetworkResult<SavedCardsResponse>

    @DELETE("finances/card/{cardId}")
    suspend fun deleteSavedCard(
        @Path("cardId") cardId: Int
    ): NetworkResult<Unit>

    @POST("finances/card/attach/topup")
    suspend fun attachTopupCard(): NetworkResult<AttachCardResponse>
}
