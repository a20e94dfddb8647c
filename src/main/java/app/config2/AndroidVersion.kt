/*
 * Exposes one flag that is true only on API levels above R (30).
 */
package app.config2

import android.os.Build

object AndroidVersion {
    val isApiAbove30: Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.R
}
