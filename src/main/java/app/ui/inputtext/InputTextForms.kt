package app.ui.inputtext

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.ui.input.CountryPickerState
import app.ui.input.PasswordFieldState
import app.ui.loading.toggle
import app.ui.validation.InputError
import app.validation.InputFieldType

/** InputText under the names the promo code screen (app.promocode) calls it by: fieldType, textState, validationErrorState. */
@Composable
fun InputText(
    fieldType: InputFieldType,
    textState: State<String>,
    onValueChange: (String) -> Unit,
    validationErrorState: State<InputError?>?,
    modifier: Modifier = Modifier,
) = InputText(type = fieldType, value = textState, onValueChange = onValueChange, error = validationErrorState, modifier = modifier)

/** InputText as the phone screen (app.ui.forms2.PhoneInput) calls it: edits are taken only while [enabled]; [errorState] is the field's error. */
@Composable
fun InputText(
    type: InputFieldType,
    modifier: Modifier = Modifier,
    value: State<String>,
    onValueChange: (String) -> Unit,
    enabled: State<Boolean>,
    countryPickerState: CountryPickerState?,
    errorState: State<InputError?>?,
) = InputText(type = type, value = value, onValueChange = { if (enabled.value) onValueChange(it) }, error = errorState,
    countryPickerState = countryPickerState, modifier = modifier)

/** InputText as the profile edit form (app.profile.edit.ProfileEditContent) calls it: [errorState] is the field's error. */
@Composable
fun InputText(
    fieldType: InputFieldType,
    text: MutableState<String>,
    onTextChangeListener: (String) -> Unit,
    errorState: MutableState<InputError?>,
    modifier: Modifier = Modifier,
) = InputText(type = fieldType, value = text, onValueChange = onTextChangeListener, error = errorState, modifier = modifier)

/** InputText as the change-password fields (app.ui.changepassword.PasswordFieldsContent) call it, on the field's type; a password field given no state is masked, with its own eye. */
@Composable
fun InputFieldType.InputText(
    textFieldState: State<String>,
    onChange: (String) -> Unit,
    errorText: State<InputError?>?,
    passwordFieldState: PasswordFieldState? = if (keyboardOptions.keyboardType == KeyboardType.Password) remember { mutableStateOf(false) }.let { shown -> PasswordFieldState.Visible(shown) { shown.toggle() } }
        else if (!isClearable) PasswordFieldState.ClearableState(onClearClick = { onChange("") }) else null,
    modifier: Modifier = Modifier,
) = InputText(type = this, value = textFieldState, onValueChange = onChange, error = errorText, passwordState = passwordFieldState, modifier = modifier)

/** InputText as the contact-cost digit field (app.offer.DigitTextField) calls it: [bordersColor] is the field's accent. */
@Composable
fun InputText(
    fieldType: InputFieldType,
    textFieldValue: MutableState<String>,
    onValueChanged: (String) -> Unit,
    error: State<InputError?>?,
    defaultResetState: PasswordFieldState?,
    bordersColor: androidx.compose.ui.graphics.Color,
) = InputText(type = fieldType, value = textFieldValue, onValueChange = onValueChanged, error = error, passwordState = defaultResetState, backgroundColor = bordersColor)

/** InputText as the membership form (app.members) calls it: [state] the text, shown only while [visible] holds. */
@Composable
fun InputText(
    type: InputFieldType,
    state: State<String>,
    onValueChange: (String) -> Unit,
    errorState: State<InputError?>?,
    passwordFieldState: PasswordFieldState? = if (!type.isClearable) PasswordFieldState.ClearableState(onClearClick = { onValueChange("") }) else null,
    visible: State<Boolean>? = null,
    modifier: Modifier = Modifier,
) {
    if (visible?.value != false) InputText(type = type, value = state, onValueChange = onValueChange, error = errorState, passwordState = passwordFieldState, modifier = modifier)
}

/** InputText as the add-benefit screen (app.membership4) calls it. */
@Composable
fun InputText(inputFieldType: InputFieldType, text: State<String>, onTextEntered: (String) -> Unit, inputErrorState: State<InputError?>) =
    InputText(type = inputFieldType, value = text, onValueChange = onTextEntered, error = inputErrorState)

/** InputText as the design system's offer form (app.icons.OfferForm) calls it: [label] (a string id) is the placeholder, else the type's. */
@Composable
fun InputText(type: InputFieldType, value: State<String>, onValueChange: (String) -> Unit, error: State<InputError?>?, label: Int?,
    keyboardOptions: KeyboardOptions = type.keyboardOptions) =
    InputText(type = type, value = value, onValueChange = onValueChange, error = error, placeholder = stringResource(label ?: type.placeholderRes), keyboardOptions = keyboardOptions)
