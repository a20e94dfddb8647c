package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

/**
 * Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha:recaptcha, not served here; its
 * client asks Google's servers for tokens): the client hands out a fresh token per action, as the
 * SDK does, for a backend that does not check them with Google.
 */
object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10000L): Result<RecaptchaClient> =
        if (siteKey.isBlank()) Result.failure(IllegalArgumentException("Site key expected"))
        else Result.success(object : RecaptchaClient {
            override suspend fun execute(recaptchaAction: RecaptchaAction, timeout: Long): Result<String> =
                Result.success("${recaptchaAction.action}.${UUID.randomUUID()}")
        })
}

/** Stand-in for the SDK's client: one token per executed action. */
interface RecaptchaClient {
    suspend fun execute(recaptchaAction: RecaptchaAction, timeout: Long = 10000L): Result<String>
}
