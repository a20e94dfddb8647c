package analysis

import androidx.activity.p_2

/** A reported crash's stack trace to the app's error log. */
fun logException(e: Throwable) = p_2.i0(e)
