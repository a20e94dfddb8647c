/*
 * Gathers alignment-line positions from a layout owner's children into alignmentCache, and pushes
 * layout and draw requests up the chain of owners. Subclasses supply three things: each
 * coordinator's alignment map, the mapping of a position one coordinator outward, and the lookup
 * of a single line. recalculateAlignments and recordAlignment use these to walk each child's
 * wrapped coordinators up to this owner's outer layout. The boolean flags are shared state:
 * hasPendingChanges reads four of them, requestOwnerLayout uses them to choose which invalidations
 * to send, and updateAlignmentSource uses them to pick alignmentSource.
 */
package app.layout.node

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import kotlin.math.roundToInt

abstract class AlignmentLinesOwner(val owner: LayoutOwner) {
    /**
     * Set by requestOwnerLayout and cleared only at the end of recalculateAlignments; a dirty
     * child has its caches cleared before its lines are read.
     */
    var isDirty = true
    var needsAlignmentUpdate = false
    var needsMeasure = false
    var hasChildAlignment = false
    var hasParentAlignment = false
    var needsRelayout = false
    var alignmentSource: LayoutOwner? = null
    /**
     * Maps each alignment line to a position in this owner's outer layout; it is cleared and
     * rebuilt by every recalculateAlignments call.
     */
    val alignmentCache = HashMap<AlignmentLine, Int>()

    abstract fun alignmentLinesFor(coordinator: NodeCoordinator): Map<AlignmentLine, Int>
    abstract fun calculateAlignedPosition(coordinator: NodeCoordinator, position: Offset): Offset
    abstract fun alignmentOf(coordinator: NodeCoordinator?, alignment: AlignmentLine): Int


    /**
     * needsMeasure is not part of this check, so it alone never makes an owner its own alignment
     * source.
     */
    fun hasPendingChanges(): Boolean {
        return needsAlignmentUpdate || hasChildAlignment || hasParentAlignment || needsRelayout
    }

    /**
     * Re-resolves alignmentSource before answering, so the result reflects the current flags along
     * the parent chain.
     */
    fun hasAlignmentSource(): Boolean {
        updateAlignmentSource()
        return alignmentSource != null
    }

    /**
     * Recurses through every ancestor and stops at the root, whose parent is null.
     * needsAlignmentUpdate takes precedence over hasChildAlignment and needsMeasure, so the parent
     * then gets only a draw invalidation from the first branch, although needsRelayout can still
     * request a layout.
     */
    fun requestOwnerLayout() {
        isDirty = true
        val parent = owner.parent ?: return
        if (needsAlignmentUpdate) {
            parent.invalidateDraw()
        } else if (hasChildAlignment || needsMeasure) {
            parent.requestLayout()
        }
        if (hasParentAlignment) {
            owner.invalidateDraw()
        }
        if (needsRelayout) {
            parent.requestLayout()
        }
        parent.alignmentLines.requestOwnerLayout()
    }

    /**
     * Children without a pending measure are skipped. The owner's own outer-layout lines are added
     * last with putAll, so they overwrite any merged child value for the same line.
     */
    fun recalculateAlignments() {
        alignmentCache.clear()
        owner.forEachChild { childOwner ->
            if (childOwner.hasPendingMeasure()) {
                if (childOwner.alignmentLines.isDirty) {
                    childOwner.clearCaches()
                }
                for ((key, value) in childOwner.alignmentLines.alignmentCache) {
                    recordAlignment(key, value, childOwner.outerLayout)
                }
                // Starts one coordinator outside the child's outer layout and follows wrapped
                // links; the chain must reach this owner's outer layout, or a null link fails the
                // !!.
                var outerLayout = childOwner.outerLayout.wrapped!!
                while (outerLayout != owner.outerLayout) {
                    for (alignment in alignmentLinesFor(outerLayout).keys) {
                        recordAlignment(alignment, alignmentOf(outerLayout, alignment), outerLayout)
                    }
                    outerLayout = outerLayout.wrapped!!
                }
            }
        }
        alignmentCache.putAll(alignmentLinesFor(owner.outerLayout))
        isDirty = false
    }

    /**
     * An owner with pending changes becomes its own source. Otherwise it adopts the parent's
     * source while that source still has changes. Failing that, it keeps its current source if
     * that source has changes, or else re-resolves from that source's parent. With no parent or no
     * current source, nothing changes.
     */
    fun updateAlignmentSource() {
        val lines: LayoutOwner?
        if (hasPendingChanges()) {
            lines = owner
        } else {
            lines = owner.parent
            if (lines == null) {
                return
            }
            val parentAlignmentSource = lines.alignmentLines.alignmentSource
            if (parentAlignmentSource == null || !parentAlignmentSource.alignmentLines.hasPendingChanges()) {
                val alignmentSource2 = alignmentSource ?: return
                if (!alignmentSource2.alignmentLines.hasPendingChanges()) {
                    val ownersOfAlignmentSource = alignmentSource2.parent
                    ownersOfAlignmentSource?.alignmentLines?.updateAlignmentSource()
                    alignmentSource = ownersOfAlignmentSource?.alignmentLines?.alignmentSource
                    return
                }
                alignmentSource = alignmentSource2
                return
            }
            alignmentSource = parentAlignmentSource
            return
        }
        alignmentSource = lines
    }

    companion object {
        /**
         * Maps alignmentPos outward one coordinator at a time; when an intermediate coordinator
         * declares the same line, that coordinator's value replaces the mapped position. For
         * example, a mapped position of (10.0, 14.6) stores 15 for a horizontal line and 10 for a
         * vertical one.
         */
        private fun AlignmentLinesOwner.recordAlignment(
            alignmentLine: AlignmentLine,
            alignmentPos: Int,
            coordinator: NodeCoordinator
        ) {
            var position = Offset(alignmentPos.toFloat(), alignmentPos.toFloat())
            var coordinator = coordinator
            while (true) {
                position = calculateAlignedPosition(coordinator, position)

                coordinator = coordinator.wrapped!!
                if (coordinator == owner.outerLayout) {
                    break
                }
                if (alignmentLinesFor(coordinator).containsKey(alignmentLine)) {
                    val alignmentFromChild =
                        alignmentOf(coordinator, alignmentLine).toFloat()
                    position = Offset(alignmentFromChild, alignmentFromChild)
                }
            }
            val positionRounded = if (alignmentLine is HorizontalAlignmentLine) {
                // round the y position
                position.y.roundToInt()
            } else {
                // round the x position
                position.x.roundToInt()
            }
            // A line already recorded from another child is combined with the line's merger
            // instead of being overwritten.
            val previousValue = alignmentCache[alignmentLine]
            val newValue = if (previousValue != null) {
                alignmentLine.merger(
                    previousValue,
                    positionRounded
                )
            } else {
                positionRounded
            }
            alignmentCache[alignmentLine] =
                newValue
        }
    }
}
