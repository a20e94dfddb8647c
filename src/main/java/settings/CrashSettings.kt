package settings

import support.DataRestrictions

/** Crash reports are off while data processing is restricted. */
object CrashSettings {
    val isDisabled: Boolean get() = DataRestrictions.isProcessingRestricted()
}
