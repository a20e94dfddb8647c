/*
 * Gson login body with email and password plus captcha fields; captchaKey defaults to a fixed
 * constant, and captchaToken may be null.
 */
package api.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginRequest(
    @field:SerializedName("email") val email: String,
    @field:SerializedName("password") val password: String,
    @field:SerializedName("captchaKey") val captchaKey: String = "YOUR_RECAPTCHA_SITE_KEY",
    @field:SerializedName("captchaToken") val captchaToken: String?
) : Serializable
