package sdk

/** Automatic logging: the app turns it off nowhere, so it is on. */
object SdkSettings {
    @JvmStatic
    fun isAutoLogEnabled(): Boolean = true
}
