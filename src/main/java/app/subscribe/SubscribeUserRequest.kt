/*
 * Gson writes the two private fields under the keys userId and isSubscribe; Kotlin callers can set
 * them only through the constructor.
 */
package app.subscribe

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscribeUserRequest(
    @SerializedName("userId")
    private val userId : Int,
    @SerializedName("isSubscribe")
    private val isSubscribe : Boolean
): Serializable
