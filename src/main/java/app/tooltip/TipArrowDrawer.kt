/*
 * Shades a composable's drawing area above and below a highlighted element and leaves a horizontal
 * band at that element's height clear. As a drawWithContent block, it draws the content first and
 * then paints the shading on top.
 */
package app.tooltip

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import app.design.colorSilver
import app.util.logDebug

/**
 * The coordinates are held as State and read at draw time, so the clear band follows the element's
 * latest position.
 */
class TipArrowDrawer(
    private val tipCoordinates: State<LayoutCoordinates?>,
    private val offsetProvider: (layoutCoordinates: LayoutCoordinates) -> Float
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawWithContent: ContentDrawScope) {
        drawWithContent.drawContent()
        with(drawWithContent) {
            // The !! makes non-null coordinates a precondition; ShowTip only attaches this drawer
            // when tipCoordinates is not null.
            val layoutCoordinates = tipCoordinates.value!!
            val firstYOffset = offsetProvider(layoutCoordinates)
            logDebug("tipCoordinates:firstYOffset:$firstYOffset")
            // Shades the areas above and below the highlighted element
            drawRect(
                color = colorSilver,
                size = Size(100000f, firstYOffset)
            )
            // With no size given, the rect runs from topLeft to the scope's bottom-right corner:
            // an offset of 200 and an element height of 50 shade everything from y 250 down.
            drawRect(
                color = colorSilver,
                topLeft = Offset(
                    0f,
                    firstYOffset + layoutCoordinates.size.height
                )
            )
        }
    }
}
