/*
 * Gson model for one saved card, read from its id and number fields.
 */
package app.cards.api

import com.google.gson.annotations.SerializedName

data class SavedCardResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("number") val number: String
)
