package com.google.android.recaptcha

/**
 * Stand-in for reCAPTCHA Enterprise's action (com.google.android.recaptcha:recaptcha, not served here):
 * the name of the user action a token is asked for.
 */
class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField val LOGIN = RecaptchaAction("login")
        @JvmField val SIGNUP = RecaptchaAction("signup")

        @JvmStatic
        fun custom(customAction: String) = RecaptchaAction(customAction)
    }
}
