package app.auth

import json.JsonName
import java.io.Serializable

/**
 * Serializable wrapper for the token read from the "accessToken" JSON key.
 */
data class AccessTokenResponse(
    @JsonName("accessToken") val accessToken: String
) : Serializable
