package app.userstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields have defaults, so OnlineStatus() means offline with no lastOnline time.
 */
data class OnlineStatus(
    @SerializedName("online")
    val isOnline: Boolean = false,
    @SerializedName("lastOnline")
    val lastOnline: Long? = null
): Serializable
