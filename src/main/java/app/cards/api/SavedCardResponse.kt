package app.cards.api

import json.JsonName

/**
 * One saved card, read from the JSON keys "id" and "number".
 */
data class SavedCardResponse(
    @JsonName("id") val id: Int,
    @JsonName("number") val number: String
)
