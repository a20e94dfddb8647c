/*
 * Writes each chosen RequestTypeSelection into the MutableState it was built with, replacing the
 * previous value.
 */
package app.content2

import androidx.compose.runtime.MutableState
import app.feed.ui.RequestTypeSelection

class SelectionSetter(
    private val selection: MutableState<RequestTypeSelection>
) : (RequestTypeSelection) -> Unit {
    override fun invoke(p1: RequestTypeSelection) {
        selection.value = p1
    }
}
