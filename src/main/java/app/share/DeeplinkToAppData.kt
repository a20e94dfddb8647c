/*
 * Data for launching a network's app; browserUrl falls back to deeplinkToOpenApp when no separate
 * web address is given.
 */
package app.share

import android.content.Intent
import android.net.Uri

data class DeeplinkToAppData(
    val deeplinkToOpenApp: String,
    val appPackageName: String,
    val deeplinkToUserProfile: String?,
    val browserUrl: String? = deeplinkToOpenApp,
    val generateIntentForAddImageToHistory: ((Uri) -> Intent)? = null
)
