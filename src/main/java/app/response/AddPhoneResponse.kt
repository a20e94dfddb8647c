package app.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The annotation key "i" differs from the property name, so renaming the property leaves that key
 * unchanged.
 */
data class AddPhoneResponse(
    @SerializedName("i")
    var codeToNextScreen: String
) : Serializable {
    /** The request id the phone screen hands to the code screen (codeToNextScreen). */
    val requestId: String get() = codeToNextScreen
}
