/*
 * Gson request body pairing an email with a numeric code to check.
 */
package api.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmailCheckCodeRequest(
    @field:SerializedName("email") val email: String,
    @field:SerializedName("code") val code: Int
) : Serializable
