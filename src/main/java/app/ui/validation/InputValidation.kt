package app.ui.validation

import androidx.compose.runtime.MutableState
import app.resources.StringResource
import cu.k_2
import app.ui.validation.InputError.NoInputError
import app.ui.validation.InputError.TextInputError

/**
 * Validates a required text input field.
 *
 * - The error is set only if the field is empty (`value.isEmpty()`).
 * - If a [customValidator] is provided and accepts the value, no error is set.
 * - If no validator is provided, an empty field always counts as invalid.
 *
 * @param error The state holder for the [InputError] result.
 * @param errorMessage Optional message to use for error display if validation fails.
 * @param customValidator A function that determines whether the value is acceptable.
 */
fun MutableState<String>.validateRequired(
    error: MutableState<InputError?>,
    errorMessage: String? = null,
    customValidator: ((String) -> Boolean)? = null
) {
    val isEmpty = value.isEmpty()
    // A null validator counts as not accepted, so an empty value is then always rejected.
    val isAccepted = customValidator?.invoke(value) == true
    // A non-empty value leaves the error state untouched, so an earlier error stays until it is
    // reset or cleared.
    if (isEmpty && !isAccepted) {
        // With a null or blank message this sets NoInputError, so an empty field without a message
        // shows no error.
        error.applyError(errorMessage)
    }
}

/**
 * Resets the [InputError] state to null.
 */
fun MutableState<InputError?>.reset() {
    // This sets null, unlike clearError, which sets NoInputError.
    value = null
}

/**
 * Returns a [TextInputError] with the first entry of [triple] as its text,
 * or [NoInputError] if that entry does not pass the check.
 */
fun resultFor(triple: List<String>): InputError =
    if (k_2.n(triple.firstOrNull()))
        /**
         * Only the first list entry is used, and any further entries are ignored.
         */
        TextInputError(StringResource.fromText(triple.firstOrNull().orEmpty()))
    else {
        NoInputError
    }

/**
 * Applies a validation error to this [MutableState] based on the provided string.
 *
 * - If [string] is `null` or blank, sets the state to [NoInputError].
 * - Otherwise, sets the error state to a [TextInputError] with the provided [string] as the message.
 *
 * @param string The error message to apply, or `null`/blank to clear the error.
 */
fun MutableState<InputError?>.applyError(string: String?) {
    // A message made only of whitespace counts as blank and clears the error.
    if (string == null || string.isBlank()) {
        clearError()
    } else {
        setError(string)
    }
}

/**
 * Sets the state to a [TextInputError] with the given [text].
 *
 * @param text The error message to set.
 */
fun MutableState<InputError?>.setError(text: String) {
    value = InputError.TextInputError(text)
}

/** [setError] for a message that may be missing (the phone screen's server and resource texts): as [applyError]. */
@JvmName("setErrorOrClear")
fun MutableState<InputError?>.setError(text: String?) = applyError(text)

/**
 * Clears the current error by setting the state to [NoInputError].
 */
fun MutableState<InputError?>.clearError() {
    value = NoInputError
}

/** Whether the text holds anything besides blanks (null counts as empty). */
fun String?.hasText(): Boolean = !isNullOrBlank()

/** Puts [message] into an error shown as plain text (the publish screen's input error). */
@JvmName("applyTextError")
fun applyError(error: MutableState<String?>, message: String?) {
    error.value = message
}
