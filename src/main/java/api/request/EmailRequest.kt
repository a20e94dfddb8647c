/*
 * Gson request body carrying only an email address under key email.
 */
package api.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmailRequest(
    @field:SerializedName("email") val email: String
) : Serializable
