/*
 * Immutable snapshot of a text style: label, segment list, index, nullable color and background
 * brushes, width, height, spacing, flags, mode and four edge insets. It extends StyleNode and
 * defines value equality over all fourteen properties, with a hash built from the same set.
 */
package app.style

import androidx.compose.ui.graphics.Brush

class TextStyleState(
    val label: String,
    val segments: List<Segment>,
    val index: Int,
    val color: Brush?,
    val width: Float,
    val background: Brush?,
    val height: Float,
    val spacing: Float,
    val flags: Int,
    val mode: Int,
    val top: Float,
    val bottom: Float,
    val left: Float,
    val right: Float,
) : StyleNode() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a
        // TextStyleState even when every value matches.
        if (other == null || javaClass != other.javaClass) return false
        other as TextStyleState
        // The segment list is compared last, so any earlier mismatch returns before the list is
        // walked.
        return label == other.label &&
                color == other.color &&
                width == other.width &&
                background == other.background &&
                height == other.height &&
                spacing == other.spacing &&
                flags == other.flags &&
                mode == other.mode &&
                top == other.top &&
                bottom == other.bottom &&
                left == other.left &&
                right == other.right &&
                index == other.index &&
                segments == other.segments
    }

    override fun hashCode(): Int {
        // Mixes the same fourteen properties as equals in a different order; the order changes the
        // hash value but not its agreement with equals.
        var result = label.hashCode()
        result = 31 * result + segments.hashCode()
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + width.hashCode()
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + height.hashCode()
        result = 31 * result + spacing.hashCode()
        result = 31 * result + flags
        result = 31 * result + mode
        result = 31 * result + top.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }
}
