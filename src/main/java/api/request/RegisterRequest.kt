/*
 * Gson sign-up body: lastName goes out under key lastname, platform defaults to Android and
 * captchaKey to a fixed constant, while password and captchaToken may be null.
 */
package api.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RegisterRequest(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("lastname") val lastName: String,
    @field:SerializedName("email") val email: String,
    @field:SerializedName("password") val password: String?,
    @field:SerializedName("platform") val platform: String = "Android",
    @field:SerializedName("captchaKey") val captchaKey: String = "YOUR_RECAPTCHA_SITE_KEY",
    @field:SerializedName("captchaToken") val captchaToken: String?
) : Serializable
