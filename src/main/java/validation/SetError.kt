package validation

import androidx.compose.runtime.MutableState
import app.ui.validation.InputError

/** Shows [text] as the field's error. */
fun setError(error: MutableState<InputError>, text: String) {
    error.value = InputError.TextInputError(text)
}
