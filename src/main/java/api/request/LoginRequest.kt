package api.request

import json.JsonName
import java.io.Serializable

/**
 * captchaToken has no default and may be null; captchaKey defaults when omitted.
 */
data class LoginRequest(
    @field:JsonName("email") val email: String,
    @field:JsonName("password") val password: String,
    @field:JsonName("captchaKey") val captchaKey: String = "YOUR_RECAPTCHA_SITE_KEY",
    @field:JsonName("captchaToken") val captchaToken: String?
) : Serializable
