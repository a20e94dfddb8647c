package app.cards.api

import json.JsonName

/**
 * Wraps the JSON "items" array, exposed here as cards.
 */
data class SavedCardsResponse(
    @JsonName("items") val cards: List<SavedCardResponse>
)
