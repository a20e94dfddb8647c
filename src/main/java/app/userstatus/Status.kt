package app.userstatus

import af.b_2
import java.io.Serializable

/**
 * Both fields have defaults, so Status() means offline with no lastOnline time.
 */
data class Status(
    @b_2("online")
    val online: Boolean = false,
    @b_2("lastOnline")
    val lastOnline: Long? = null
): Serializable
