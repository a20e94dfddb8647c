/*
 * Gson target for the connection_established payload, whose stats sit under "userStat".
 * EventParser unwraps it, and its equality and hashing follow that single field.
 */
package socket.message

import com.google.gson.annotations.SerializedName

internal class UserStat(
    @field:SerializedName("userStat")
    val userStat: SocketEvent.UpdateConnectionsBadgeEvent.UserStatUpdatedEventData,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserStat) return false

        if (userStat != other.userStat) return false

        return true
    }

    override fun hashCode(): Int {
        return userStat.hashCode()
    }

    override fun toString(): String {
        return "UserStat(stat=$userStat)"
    }
}
