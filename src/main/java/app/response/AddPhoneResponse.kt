package app.response

import af.b_2
import java.io.Serializable

/**
 * The annotation key "i" differs from the property name, so renaming the property leaves that key
 * unchanged.
 */
data class AddPhoneResponse(
    @b_2("i")
    var codeToNextScreen: String
) : Serializable {
    /** The request id the phone screen hands to the code screen (codeToNextScreen). */
    val requestId: String get() = codeToNextScreen
}
