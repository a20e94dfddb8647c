/*
 * Handles each edit of an amount field: keeps only the digit characters, stores the parsed value,
 * and sets or clears the error state against the minimum.
 */
package app.request.views

import androidx.activity.p_2
import androidx.compose.runtime.MutableState
import app.ui.validation.InputError
import app.ui.validation.applyError

class AmountInputValidator(
    val inputText: MutableState<String>,
    val parsedAmount: MutableState<Int?>,
    val minimumAllowed: Int,
    val errorState: MutableState<InputError?>,
    val errorMessage: String
) : (String) -> Unit {
    override fun invoke(input: String) {
        try {
            inputText.value = input.filter { it.digitToIntOrNull() != null }
            val parsed = inputText.value.toIntOrNull()
            parsedAmount.value = parsed
            // Empty input, or a number too large for an Int, parses to null and clears the error;
            // with a minimum of 10, typing "5" sets the error.
            if (parsed != null && parsed < minimumAllowed) {
                errorState.applyError(errorMessage)
            } else {
                errorState.value = null
            }
        } catch (e: Exception) {
            p_2.i0(e)
            parsedAmount.value = null
        }
    }
}
