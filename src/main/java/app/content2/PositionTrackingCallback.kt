/*
 * Keeps tipContainerCoordinates at the latest coordinates that are attached and have positive
 * height; a zero-height or detached layout leaves the stored value unchanged.
 */
package app.content2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class PositionTrackingCallback(
    private val tipContainerCoordinates: MutableState<LayoutCoordinates?>,
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(coordinates: LayoutCoordinates) {
        if (coordinates.size.height > 0 && coordinates.isAttached) {
            tipContainerCoordinates.value = coordinates
        }
    }
}
