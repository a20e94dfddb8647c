package app.ui.validation

import androidx.compose.runtime.MutableState

/** Clears a field's error held without null (the request screen's answer field). */
@JvmName("resetToNoError")
fun MutableState<InputError>.reset() {
    value = InputError.NoInputError
}

/** validateRequired and applyError for a field's error held without null (the membership form's fields): no error is NoInputError. */
@Suppress("UNCHECKED_CAST")
@JvmName("validateRequiredNonNull")
fun MutableState<String>.validateRequired(error: MutableState<InputError>, errorMessage: String? = null) =
    validateRequired(error as MutableState<InputError?>, errorMessage)

@Suppress("UNCHECKED_CAST")
@JvmName("applyErrorNonNull")
fun MutableState<InputError>.applyError(string: String?) = (this as MutableState<InputError?>).applyError(string)
