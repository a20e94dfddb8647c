/*
 * A Drawable.Callback that turns the drawable's redraw requests into DrawablePainter state changes
 * and runs the drawable's scheduled work on the main thread.
 */
package ui.drawable

import android.graphics.drawable.Drawable

internal class PainterCallback(private val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        painter.apply {
            invalidateCount.value += 1
            intrinsicSizeState.value = drawable.intrinsicSize()
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        // The postAtTime call expects an uptimeMillis time, the same clock that Drawable uses for
        // `when`.
        mainHandler.value.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        mainHandler.value.removeCallbacks(what)
    }
}
