/*
 * Request body naming a user, a chat title and an optional custom message price, serialized with
 * Gson.
 */
package app.chat2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateChatRequest(
        @SerializedName("userId")
    val userId: Int,
    @SerializedName("customMessagePrice")
    val customMessagePrice: Int?,
        @SerializedName("title")
    val title: String
) : Serializable
