package app.cards.api

import json.JsonName

/**
 * Exposes the JSON "formUrl" field under the property name url.
 */
data class AttachCardResponse(
    @JsonName("formUrl") val url: String
)
