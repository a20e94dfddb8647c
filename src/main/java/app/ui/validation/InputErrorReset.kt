package app.ui.validation

import androidx.compose.runtime.MutableState

/** Clears a field's error held without null (the request screen's answer field). */
@JvmName("resetToNoError")
fun MutableState<InputError>.reset() {
    value = InputError.NoInputError
}
