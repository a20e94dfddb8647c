package app.utils

import android.os.Bundle

/** The Int stored under [key], or null when it is absent or 0. */
fun Bundle.nonZeroInt(key: String): Int? = getInt(key).takeIf { it != 0 }
