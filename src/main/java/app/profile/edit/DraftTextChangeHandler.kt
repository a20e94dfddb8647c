/*
 * Text-change callback that stores each new value in textState, then calls reset on errorState.
 */
package app.profile.edit

import androidx.compose.runtime.MutableState
import app.ui.validation.InputError
import app.ui.validation.reset

class NameChangeHandler(
    val textState: MutableState<String>,
    val errorState: MutableState<InputError?>
) : (String) -> Unit by { text ->
    textState.value = text
    errorState.reset()
}
