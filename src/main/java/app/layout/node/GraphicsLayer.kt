/*
 * Declares a drawing layer's operations: recording and discarding its display list, drawing into a
 * canvas, hit testing and point mapping, and setting translation, clip, pivot, color filter and
 * transform properties. Points and offsets are passed as Long values, not as Offset objects.
 */
package app.layout.node

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface GraphicsLayer {
    fun discardDisplayList()

    fun drawInto(canvas: Canvas, block: (Canvas) -> Unit)

    fun invalidate()
    fun isInside(pointOffset: Long): Boolean
    fun mapPoint(point: Long, inverse: Boolean): Long

    fun translate(offset: Long)
    fun setClip(bounds: Rect, clipToBounds: Boolean)
    fun setPivot(offset: Long)

    fun setColorFilter(colorFilter: ColorFilter?)

    /**
     * Every transform, shadow, shape, clip and compositing property arrives in this one call,
     * together with layout direction and density.
     */
    fun updateProperties(
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        translationX: Float,
        translationY: Float,
        shadowElevation: Float,
        rotationX: Float,
        rotationY: Float,
        rotationZ: Float,
        cameraDistance: Float,
        transformOrigin: TransformOrigin,
        shape: Shape,
        clip: Boolean,
        renderEffect: RenderEffect?,
        ambientShadowColor: Color,
        spotShadowColor: Color,
        compositingStrategy: CompositingStrategy,
        layoutDirection: LayoutDirection,
        density: Density
    )

    fun destroy()
}
