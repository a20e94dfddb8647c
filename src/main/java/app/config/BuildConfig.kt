package app.config

/** Build flags of the app. */
object BuildConfig {
    /** Logs HTTP traffic when on (debug builds). */
    const val LOGS_ENABLE = false
}
