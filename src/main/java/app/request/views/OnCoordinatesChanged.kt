/*
 * Writes each received layout coordinates into the given state, replacing the previous value for
 * its readers.
 */
package app.request.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class OnCoordinatesChanged(
    val coordinates: MutableState<LayoutCoordinates>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        coordinates.value = coords
    }
}
