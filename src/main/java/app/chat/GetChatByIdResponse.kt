/*
 * Gson-mapped reply for one chat, bundling its ChatResponse with the creator and expert as
 * UserResponse values.
 */
package app.chat

import app.user.UserResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetChatByIdResponse(
    @SerializedName("chat")
    var chat: ChatResponse,
    @SerializedName("creator")
    var creator: UserResponse,
    @SerializedName("expert")
    var expert: UserResponse,
) : Serializable
