package app.connections2

import json.JsonName
import app.user.UserResponse

data class ConnectionResponse(
    @JsonName("user")
    val user: UserResponse,

    @JsonName("lastActivity")
    private val lastActivity: Long = 123,

    @JsonName("stats")
    val stats: ConnectionStats,
) : java.io.Serializable {
    override fun toString(): String {
        return "MyConnectionResponse(user=$user, lastActivity=$lastActivity, stats=$stats)"
    }
}
