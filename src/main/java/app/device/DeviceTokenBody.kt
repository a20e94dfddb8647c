/*
 * Serializable request body that sends a device token under the "deviceToken" JSON key.
 */
package app.device

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeviceTokenBody(
    @SerializedName("deviceToken") private val token: String
) : Serializable
