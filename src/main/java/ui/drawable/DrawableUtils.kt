/*
 * Shared helpers for the drawable painter: a lazily created main-thread Handler and an
 * intrinsic-size conversion.
 */
package ui.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

internal val mainHandler = lazy { Handler(Looper.getMainLooper()) }

/**
 * A negative width or height means the drawable has no intrinsic size, and this yields
 * Size.Unspecified.
 */
internal fun Drawable.intrinsicSize(): Size = when {
    this.intrinsicWidth >= 0 && this.intrinsicHeight >= 0 ->
        Size(this.intrinsicWidth.toFloat(), this.intrinsicHeight.toFloat())

    else -> Size.Unspecified
}
