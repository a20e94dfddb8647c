package app.model.response

import af.b_2
import java.io.Serializable

/**
 * Body carrying a single non-null "message" string.
 */
data class MessageResponse(
    @b_2("message")
    @get:JvmName("messageValue") val message: String,
): Serializable {
    fun getMessage() = message
}
