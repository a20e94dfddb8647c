/*
 * Passes a string with the attachment flag to p_2.j0 on every call. It then stores the coordinates
 * in tipContainerCoordinates only when they are attached and have positive height; otherwise the
 * old value stays.
 */
package app.content2

import androidx.activity.p_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class PositionLoggingCallback(
    private val tipContainerCoordinates: MutableState<LayoutCoordinates?>,
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(coordinates: LayoutCoordinates) {
        p_2.j0("onGloballyPositioned :" + coordinates.isAttached)
        if (coordinates.size.height > 0 && coordinates.isAttached) {
            tipContainerCoordinates.value = coordinates
        }
    }
}
