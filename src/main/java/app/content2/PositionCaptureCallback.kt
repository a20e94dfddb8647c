/*
 * Stores received layout coordinates in postContainerCoordinates only when they are attached and
 * have positive height; otherwise the previously stored value, possibly null, stays.
 */
package app.content2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class PositionCaptureCallback(
    private val postContainerCoordinates: MutableState<LayoutCoordinates?>,
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(coordinates: LayoutCoordinates) {
        if (coordinates.size.height > 0 && coordinates.isAttached) {
            postContainerCoordinates.value = coordinates
        }
    }
}
