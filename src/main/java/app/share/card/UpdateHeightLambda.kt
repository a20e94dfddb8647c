/*
 * Stores a laid-out height multiplied by the current scale and truncated to Int; e.g. a height of
 * 1000 at scale 0.95 stores 950.
 */
package app.share.card

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class UpdateHeightLambda(
    private val scaleState: MutableState<Float>,
    private val heightState: MutableState<Int?>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        heightState.value = (scaleState.value * coordinates.size.height).toInt()
    }
}
