package androidx.activity

import android.util.Log

/** The app's own helpers that the recovered code calls under this name. */
object p_2 {
    /** Debug log line. */
    @JvmStatic
    fun j0(message: String) {
        Log.d("Quasavik", message)
    }
}
