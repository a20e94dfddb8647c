/*
 * Renders a digits-only input field below a 10 dp gap, storing the filtered text in the caller's
 * state and reporting it through a callback; the object only forwards to the same function under
 * other parameter names.
 */
package app.offer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.ui.input.PasswordFieldState
import app.ui.inputtext.InputText
import app.validation.InputFieldType

@Composable
fun DigitTextField(
    text: MutableState<String>,
    onTextChanged: (String) -> Unit
) {
    Spacer(modifier = Modifier.height(10.dp))
    // Filtering happens before the write, so the shared state and onTextChanged both see only
    // digits: typing "a1b2" stores and reports "12", and an entry with no digits leaves an empty
    // string.
    InputText(
        fieldType = InputFieldType.ChatGarmeBex,
        textFieldValue = text,
        onValueChanged = { newText ->
            // keep only characters that are digits
            val filteredNewText = newText.filter{it.digitToIntOrNull() != null}
            text.value = filteredNewText
            onTextChanged(text.value)
        },
        null,
        defaultResetState = PasswordFieldState.ResetState.instance,
        bordersColor = ColorPalette.colorPurple,
        )

}

/** The digit field under the names the chat section (GarmeBexSection) calls it by. */
object DigitInputScreen {
    @Composable
    fun DigitTextField(digitsState: MutableState<String>, onValueChange: (String) -> Unit) = app.offer.DigitTextField(digitsState, onValueChange)
}
