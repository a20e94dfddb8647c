/*
 * Gson-mapped, Serializable record pairing a user with connection stats and a last-activity
 * timestamp that is readable only through toString.
 */
package app.connections2

import com.google.gson.annotations.SerializedName
import app.user.UserResponse

data class ConnectionResponse(
    @SerializedName("user")
    val user: UserResponse,

    @SerializedName("lastActivity")
    private val lastActivity: Long = 123,

    @SerializedName("stats")
    val stats: ConnectionStats,
) : java.io.Serializable {
    override fun toString(): String {
        return "MyConnectionResponse(user=$user, lastActivity=$lastActivity, stats=$stats)"
    }
}
