/*
 * Gson model for the attach-card reply, reading its formUrl field into url.
 */
package app.cards.api

import com.google.gson.annotations.SerializedName

data class AttachCardResponse(
    @SerializedName("formUrl") val url: String
)
