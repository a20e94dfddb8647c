package app.userstatus

import af.b_2
import java.io.Serializable

/**
 * Both fields have defaults, so OnlineStatus() means offline with no lastOnline time.
 */
data class OnlineStatus(
    @b_2("online")
    val isOnline: Boolean = false,
    @b_2("lastOnline")
    val lastOnline: Long? = null
): Serializable
