/** The like request's log line, `"...".i()` (LikeRequestLauncher, HttpErrorHandler): the app's debug log. */
package app.feed2

import androidx.activity.p_2

internal fun String.i() = p_2.j0(this)
