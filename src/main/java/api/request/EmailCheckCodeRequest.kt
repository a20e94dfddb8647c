package api.request

import json.JsonName
import java.io.Serializable

/**
 * Uses the same email and code JSON names as ChangePasswordWithCodeRequest.
 */
data class EmailCheckCodeRequest(
    @field:JsonName("email") val email: String,
    @field:JsonName("code") val code: Int
) : Serializable
