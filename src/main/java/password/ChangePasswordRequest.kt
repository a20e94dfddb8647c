package password

import json.JsonName
import java.io.Serializable

/**
 * Смена пароля
 */
data class ChangePasswordRequest(
    @JsonName("oldPassword") private var oldPassword: String,
    @JsonName("newPassword") private var newPassword: String
) : Serializable
