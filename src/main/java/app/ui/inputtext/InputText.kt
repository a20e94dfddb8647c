/*
 * Renders a text input as a column: an optional icon, a filtered text field, an error message and
 * a character counter. Most defaults come from the InputFieldType. The caller owns the text,
 * passing it in as State and receiving edits through onValueChange. The error flag derived here
 * drives both the field's error styling and whether the message below it appears.
 */
package app.ui.inputtext

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.ui.CounterTextField
import app.ui.input.PasswordFieldState.ClearableState
import app.ui.input.CountryPickerState
import app.ui.input.ErrorMessage
import app.ui.input.InputIcon
import app.ui.input.PasswordFieldState
import app.ui.loading.thenIf as addIf
import app.ui.textinput.FilteredTextField
import app.ui.validation.InputError as AppTextInputError
import app.validation.InputFieldType

/**
 * The default passwordState depends on type.isClearable and is a ClearableState whose clear action
 * sends an empty string to onValueChange.
 */
@Composable
fun InputText(
    type: InputFieldType,
    value: State<String>,
    onValueChange: (String) -> Unit,
    error: State<AppTextInputError?>? = null,
    passwordState: PasswordFieldState? = if (!type.isClearable) ClearableState(onClearClick = { onValueChange("") }) else null,
    countryPickerState: CountryPickerState? = type.countryPickerState,
    placeholder: String = stringResource(type.placeholderRes),
    showErrors: State<Boolean> = remember { mutableStateOf(true) },
    iconRes: Int? = type.iconRes,
    titleColor: Color = ColorPalette.colorRed,
    selected: Boolean = false,
    showErrorText: Boolean = true,
    backgroundColor: Color = ColorPalette.colorBlue,
    keyboardOptions: KeyboardOptions = type.keyboardOptions,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        if (iconRes != null) {
            InputIcon(iconRes, titleColor, selected)
        }
        // An error is shown when one is set or the text has reached the type's max length
        val hasError = remember {
            derivedStateOf {
                // A null maxLength becomes Int.MAX_VALUE, so the length test never holds; with
                // maxLength 10, a 10-character text sets the flag even when error is null.
                error?.value != null || value.value.length >= (type.maxLength ?: Int.MAX_VALUE)
            }
        }
        // The top padding applies only when an icon sits above the field.
        FilteredTextField(
            inputType = type,
            keyboardOptions = keyboardOptions,
            text = value,
            onTextChange = onValueChange,
            isError = hasError,
            trailingIcon = passwordState,
            countryPicker = countryPickerState,
            helperText = placeholder,
            showHelper = showErrors,
            accentColor = backgroundColor,
            modifier = Modifier.addIf(iconRes != null) { padding(top = 8.dp) }
        )
        // Reaching the max length alone sets hasError but shows no message here; text appears only
        // when error holds a TextInputError.
        if (showErrorText && hasError.value && error != null && error.value is AppTextInputError.TextInputError) {
            // The explicit cast is needed because error.value is read through an interface
            // property, so the is-check above cannot smart-cast it.
            ErrorMessage(
                errorText = (error.value as AppTextInputError.TextInputError).message.resolve(),
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 6.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                )
            )
        }
        // A field that is not required shows the counter only once full: with maxLength 10 it
        // appears at 10 characters but not at 9. A required field always shows it, provided a
        // maxLength exists.
        if (type.isRequired || value.value.length >= (type.maxLength ?: Int.MAX_VALUE)) {
            val maxLength = type.maxLength
            if (maxLength != null) {
                // derivedStateOf notifies readers only when the length itself changes, not on
                // every edit that keeps the same length.
                val textLength by remember { derivedStateOf { value.value.length } }
                CounterTextField(
                    maxLength,
                    textLength,
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 8.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                )
            }
        }
    }
}
