package app.profile.edit

import androidx.compose.runtime.MutableState
import app.ui.validation.InputError
import app.ui.validation.reset

/**
 * Stores the typed text and resets the error on each change.
 */
class LastNameChangeHandler(
    val textState: MutableState<String>,
    val errorState: MutableState<InputError?>
) : (String) -> Unit by { text ->
    textState.value = text
    errorState.reset()
}
