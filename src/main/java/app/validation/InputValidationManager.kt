package app.validation

import androidx.compose.runtime.MutableState
import app.ui.validation.InputError
import app.ui.validation.validateRequired
import app.ui.validation.reset as resetError
import app.ui.validation.resultFor as errorFor

/** The form validation rules of app/ui/validation/InputValidation.kt under the name the sign-up screens call them by. */
object InputValidationManager {
    fun validate(field: MutableState<String>, error: MutableState<InputError?>) = field.validateRequired(error)

    fun reset(error: MutableState<InputError?>) = error.resetError()

    fun resultFor(messages: List<String>): InputError = errorFor(messages)

    fun resultFor(message: String): InputError = errorFor(listOf(message))
}
