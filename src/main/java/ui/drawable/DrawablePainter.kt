/*
 * Lets Compose draw an Android Drawable by linking the drawable's own invalidations to Compose
 * state. Once the painter is remembered, PainterCallback bumps invalidateCount and refreshes
 * intrinsicSizeState. onDraw reads the counter, so each bump redraws; it then sizes the drawable
 * to the draw area and paints into the native canvas. Remembering starts an Animatable drawable.
 * Forgetting or abandoning stops it and detaches the callback.
 */
package ui.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable], and supports [Animatable] drawables.
 */
class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    val invalidateCount = mutableStateOf(0)
    val intrinsicSizeState = mutableStateOf(drawable.intrinsicSize())

    /**
     * Lazy, so the callback is built on the first remember and the same instance is reused after
     * that.
     */
    private val callback: Lazy<PainterCallback> = lazy {
        PainterCallback(this)
    }

    init {
        // Give the drawable its intrinsic bounds when it has an intrinsic size
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha from 0 to 1 is scaled to 0 to 255; for example, 0.5 gives 127.5, which
        // rounds to 128.
        drawable.alpha = (alpha * 255).roundToInt()
            .coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Returns what Drawable.setLayoutDirection returns: true when the change altered the
        // drawable's appearance and a redraw is needed.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }

    override val intrinsicSize: Size
        get() = intrinsicSizeState.value

    override fun DrawScope.onDraw() {
        // Observe the invalidation count, if it changes the Painter will be invalidated
        invalidateCount.value

        // The bounds follow the current draw size on each draw, replacing the intrinsic bounds set
        // in init.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        drawIntoCanvas { canvas ->
            canvas.withSave {
                drawable.draw(canvas.nativeCanvas)
            }
        }
    }

    override fun onRemembered() {
        drawable.callback = callback.value
        // Passing true for restart makes the drawable act as if it had just been shown, so any
        // animation tied to visibility starts over.
        drawable.setVisible(true, true)

        // If the drawable is animatable, start the animation
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        if (drawable is Animatable) {
            drawable.stop()
        }

        drawable.setVisible(false, false)
        // The callback is detached last, so no later invalidation reaches a painter that has left
        // composition.
        drawable.callback = null
    }
}
