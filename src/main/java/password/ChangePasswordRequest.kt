package password

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Смена пароля
 */
data class ChangePasswordRequest(
    @SerializedName("oldPassword") private var oldPassword: String,
    @SerializedName("newPassword") private var newPassword: String
) : Serializable
