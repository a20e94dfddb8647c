/*
 * Request body, serialized by Gson, that sets a new password for an email using a numeric code,
 * with the confirmation sent as new_password_confirm.
 */
package api.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChangePasswordWithCodeRequest(
    @field:SerializedName("email") val email: String,
    @field:SerializedName("code") val code: Int,
    @field:SerializedName("new_password") val newPassword: String,
    @field:SerializedName("new_password_confirm") val repeatNewPassword: String
) : Serializable
