/*
 * Stores each incoming text value in its MutableState and then resets the linked InputError state,
 * so every edit clears the error.
 */
package app.members

import androidx.compose.runtime.MutableState
import app.ui.validation.InputError
import app.ui.validation.reset

class SearchTextHandler(
    private val state: MutableState<String>,
    private val errorState: MutableState<InputError>
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
        errorState.reset()
    }
}
