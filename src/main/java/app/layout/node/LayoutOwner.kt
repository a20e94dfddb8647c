package app.layout.node

import androidx.compose.ui.layout.Measurable

/**
 * A measurable layout node that exposes its children, parent, outer layout and alignment lines,
 * and takes cache, layout and draw requests.
 */
interface LayoutOwner : Measurable {
    fun forEachChild(block: (LayoutOwner) -> Unit)
    fun clearCaches()
    fun requestLayout()
    fun invalidateDraw()
    fun hasPendingMeasure(): Boolean

    val outerLayout: LayoutNodeWrapper
    val parent: LayoutOwner?
    val alignmentLines: AlignmentLinesOwner
}
