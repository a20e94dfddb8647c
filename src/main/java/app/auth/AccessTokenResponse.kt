/*
 * Holds the access token string that Gson reads from the JSON key accessToken.
 */
package app.auth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccessTokenResponse(
    @SerializedName("accessToken") val accessToken: String
) : Serializable
