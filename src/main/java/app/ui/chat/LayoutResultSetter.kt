/*
 * Stores every LayoutCoordinates it is called with into the given MutableState, replacing the
 * previous value, so readers always see the latest one.
 */
package app.ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

// Стабильный сеттер для координат layout
internal class LayoutResultSetter(private val layoutResult: MutableState<LayoutCoordinates?>) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        layoutResult.value = it
    }
}
