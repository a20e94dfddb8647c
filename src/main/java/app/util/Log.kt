package app.util

import androidx.activity.p_2

/** The app's debug log, called as log(text) or text.log(). */
fun log(text: String) = p_2.j0(text)

@JvmName("logReceiver")
fun String.log() = p_2.j0(this)

/** The same, as My Connections (text.debugLog()) and the tip popup (logDebug(text)) call it. */
fun String.debugLog() = p_2.j0(this)
fun logDebug(text: String) = p_2.j0(text)
