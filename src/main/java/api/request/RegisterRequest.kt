package api.request

import json.JsonName
import java.io.Serializable

/**
 * password and captchaToken may be null; platform defaults to "Android" unless given.
 */
data class RegisterRequest(
    @field:JsonName("name") val name: String,
    @field:JsonName("lastname") val lastName: String,
    @field:JsonName("email") val email: String,
    @field:JsonName("password") val password: String?,
    @field:JsonName("platform") val platform: String = "Android",
    @field:JsonName("captchaKey") val captchaKey: String = "YOUR_RECAPTCHA_SITE_KEY",
    @field:JsonName("captchaToken") val captchaToken: String?
) : Serializable
