/*
 * Text callback that first resets the input error state, then passes the new value together with
 * the text and count states to EventParams.applyText, which performs the update.
 */
package app.members

import androidx.compose.runtime.MutableState
import app.events.EventParams
import app.ui.validation.InputError
import app.ui.validation.reset

class SubmitTextHandler(
    private val errorState: MutableState<InputError>,
    private val text: MutableState<String>,
    private val count: MutableState<Int?>
) : (String) -> Unit {
    override fun invoke(value: String) {
        errorState.reset()
        EventParams.applyText(text, count, value)
    }
}
