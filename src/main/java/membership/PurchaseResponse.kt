package membership

import json.JsonName

/** The purchase a membership buy creates, as the server returns it. */
data class PurchaseResponse(
    @JsonName("id") val id: Int,
)
