package app.ui.inputtext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.validation.InputError
import app.validation.InputFieldType

/** The amount field as the withdrawal form (app.withdrawal.WithdrawalScreen) calls it: [InputText] of [inputErrorType]. */
@Composable
fun InputTextAmount(
    inputErrorType: InputFieldType,
    inputText: State<String>,
    onValueChange: (String) -> Unit,
    inputError: MutableState<InputError?>,
    modifier: Modifier = Modifier,
) = InputText(type = inputErrorType, value = inputText, onValueChange = onValueChange, error = inputError, modifier = modifier)
