/*
 * Gson model that reads the items array into a list of saved cards.
 */
package app.cards.api

import com.google.gson.annotations.SerializedName

data class SavedCardsResponse(
    @SerializedName("items") val cards: List<SavedCardResponse>
)
