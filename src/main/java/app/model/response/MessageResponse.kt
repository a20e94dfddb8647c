/*
 * Holds a server message string; the getter is renamed so getMessage can coexist.
 */
package app.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessageResponse(
    @SerializedName("message")
    @get:JvmName("messageValue") val message: String,
): Serializable {
    fun getMessage() = message
}
