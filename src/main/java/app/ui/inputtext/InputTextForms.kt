package app.ui.inputtext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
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
