package api.request

import json.JsonName
import java.io.Serializable

/**
 * The code is an Int, so it is serialized as a JSON number.
 */
data class ChangePasswordWithCodeRequest(
    @field:JsonName("email") val email: String,
    @field:JsonName("code") val code: Int,
    @field:JsonName("new_password") val newPassword: String,
    @field:JsonName("new_password_confirm") val repeatNewPassword: String
) : Serializable
