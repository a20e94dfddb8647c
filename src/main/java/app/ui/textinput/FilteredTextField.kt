/*
 * Renders a Material text field whose edits are filtered by the input type's character list before
 * reaching onTextChange. The PasswordFieldState subtype chooses the trailing content: a visibility
 * toggle, a clear button, a currency label or a price label. The CountryPickerState chooses the
 * leading phone code or currency prefix. showHelper both enables the field and switches text and
 * labels between white and amber. For the Visible state, a remembered mask holder is shared with
 * the toggle button, which rewrites it on each click.
 */
package app.ui.textinput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.ui.input.CountryPickerState
import app.ui.input.HelperText
import app.ui.input.PasswordFieldState
import app.validation.InputFieldType

@Composable
fun FilteredTextField(
    inputType: InputFieldType,
    keyboardOptions: KeyboardOptions,
    text: State<String>,
    onTextChange: (String) -> Unit,
    isError: State<Boolean>,
    trailingIcon: PasswordFieldState? = null,
    countryPicker: CountryPickerState? = null,
    helperText: String = stringResource(inputType.labelRes),
    showHelper: State<Boolean> = remember { mutableStateOf(true) },
    accentColor: Color = ColorPalette.colorBlue,
    modifier: Modifier = Modifier
) {
    // Exists only for the Visible state. Its value is the visualTransformation passed to the
    // field, where null means plain text, and VisibilityIconButton's action rewrites it.
    val passwordVisibilityError: MutableState<VisualTransformation?>? =
        if (trailingIcon is PasswordFieldState.Visible) {
            remember { mutableStateOf<VisualTransformation?>(PasswordVisualTransformation()) }
        } else {
            null
        }

    // Removes every character listed by the input type before passing the text on
    val filterInput: (String) -> Unit = remember(inputType, onTextChange) {
        { value: String ->
            val filteredValue = if (!inputType.allowedChars.isNullOrEmpty()) {
                // Example: if allowedChars contains "-", input "12-34" becomes "1234". A null or
                // empty allowedChars passes the text through unchanged.
                value.filterNot { inputType.allowedChars.contains(it.toString()) }
            } else {
                value
            }
            onTextChange(filteredValue)
        }
    }

    // Set by onFocusChanged on the field and read by the clear button, so that button appears only
    // while the field has focus.
    val isFocused = remember { mutableStateOf(false) }
    // Read once per composition. The same value sets enabled and the colour of the currency and
    // price labels.
    val helperVisible = showHelper.value
    val currentValue = text.value

    // Recreated whenever the filter changes, so edits always use the current filter
    val onValueChange: (String) -> Unit = remember(filterInput) { { value: String -> filterInput(value) } }

    // Each branch builds a lambda that captures the smart-cast state, and a new lambda is created
    // on every recomposition.
    val trailingContent: (@Composable () -> Unit)? = when (trailingIcon) {
        is PasswordFieldState.Visible -> {
            { VisibilityIconButton(trailingIcon, passwordVisibilityError) }
        }

        is PasswordFieldState.ClearableState -> {
            { ValidationErrorBlock(isFocused, showHelper, text, trailingIcon) }
        }

        is PasswordFieldState.HiddenState -> {
            { CurrencyLabel(helperVisible) }
        }

        is PasswordFieldState.ResetState -> {
            { PricePerMessageLabel(helperVisible) }
        }

        null -> null
    }

    val leadingContent: (@Composable () -> Unit)? = when (countryPicker) {
        is CountryPickerState.Selected -> {
            { CountryCodeLabel(countryPicker) }
        }

        // Reuses the shared singleton lambda instead of allocating a new one on each composition.
        CountryPickerState.Empty -> TextFieldSingletons.content
        null -> null
    }

    // Amber text marks the hidden helper state, which also disables the field through enabled
    // below.
    val textStyle = TextStyle(
        color = if (showHelper.value) ColorPalette.colorWhite else ColorPalette.colorAmber,
        fontSize = 16.sp,
        textAlign = TextAlign.Start
    )

    val hasError = isError.value

    // The caller's modifier is applied first, then the input type's modifier, so background, full
    // width and focus tracking are added last.
    TextField(
        value = currentValue,
        onValueChange = onValueChange,
        modifier = modifier
            .then(inputType.fieldModifier)
            .background(ColorPalette.colorBlue, RoundedCornerShape(8))
            .fillMaxWidth()
            .onFocusChanged { isFocused.value = it.isFocused },
        enabled = helperVisible,
        textStyle = textStyle,
        placeholder = { HelperText(helperText) },
        leadingIcon = leadingContent,
        trailingIcon = trailingContent,
        isError = hasError,
        visualTransformation = passwordVisibilityError?.value ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions,
        shape = AppShapes.textField,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = accentColor,
            focusedIndicatorColor = ColorPalette.colorSilver,
            unfocusedIndicatorColor = ColorPalette.colorBlue,
            disabledIndicatorColor = ColorPalette.colorBlue,
            errorIndicatorColor = ColorPalette.colorError
        )
    )
}
