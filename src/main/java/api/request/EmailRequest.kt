package api.request

import json.JsonName
import java.io.Serializable

/**
 * Holds only the email, serialized under the JSON key "email".
 */
data class EmailRequest(
    @field:JsonName("email") val email: String
) : Serializable
