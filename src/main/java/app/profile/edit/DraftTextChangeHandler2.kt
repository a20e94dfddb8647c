package app.profile.edit

import androidx.compose.runtime.MutableState
import app.ui.validation.InputError
import app.ui.validation.reset

/**
 * The state may hold null, but a typed value is always a non-null String.
 */
private class DraftTextChangeHandler2(
    val textState: MutableState<String?>,
    val errorState: MutableState<InputError?>
) : (String) -> Unit by { text ->
    textState.value = text
    errorState.reset()
}
