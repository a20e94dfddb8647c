package app.auth2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import app.auth.AuthNavigation
import app.content.Button
import app.content.ButtonContainer
import app.feed2.navigateTo
import app.flow.submit
import app.navigation.Screen
import app.navigation2.NavigationType
import app.profile8.StatusLabel
import app.result.errorCode
import app.text.UiText
import app.toolbar.MyToolbarWithBackButtonAndTittle
import app.ui.input.PasswordFieldState
import app.ui.inputtext.InputText
import app.ui.loading.toggle
import app.ui.scroll.ScrollableColumn
import app.ui.validation.InputError
import app.validation.InputFieldType
import app.validation.InputValidationManager
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.AuthViewModel

/**
 * J4: resetting a forgotten password. The email first gets a code; then the code and the new password (twice)
 * set it, and the log-in screen opens again.
 */
class ForgotPasswordFragment : BaseToolbarFragment() {

    val authViewModel: AuthViewModel by activityViewModels()

    val email = mutableStateOf("")
    val emailError = mutableStateOf<InputError?>(null)
    val code = mutableStateOf("")
    val password = mutableStateOf("")
    val repeatPassword = mutableStateOf("")
    val passwordError = mutableStateOf<InputError?>(null)
    // Both new-password fields start masked; their eye shows or hides them together, as sign-up's do.
    val passwordVisible = mutableStateOf(false)

    /** Whether the code has been emailed; the code and password fields show from then on. */
    val codeSent = mutableStateOf(false)

    override fun getAuthStep() = AuthStep.FORGOT_PASSWORD

    override fun bindViews() {
        binding.toolbar.setContent {
            MyToolbarWithBackButtonAndTittle(onBackPressed = { handleBackPress() }, title = stringResource(R.string.forgot_password))
        }
        binding.content.setContent {
            ScrollableColumn(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                StatusLabel()
                InputText(
                    type = InputFieldType.EMAIL,
                    value = email,
                    onValueChange = { email.value = it; InputValidationManager.reset(emailError) },
                    error = emailError,
                    modifier = Modifier.padding(top = 16.dp),
                )
                if (codeSent.value) {
                    InputText(type = InputFieldType.PROMO_CODE, value = code, onValueChange = { code.value = it }, modifier = Modifier.padding(top = 16.dp))
                    InputText(
                        type = InputFieldType.NEW_PASSWORD,
                        passwordState = PasswordFieldState.Visible(passwordVisible) { passwordVisible.toggle() },
                        value = password,
                        onValueChange = { password.value = it; InputValidationManager.reset(passwordError) },
                        error = passwordError,
                        modifier = Modifier.padding(top = 16.dp),
                    )
                    InputText(
                        type = InputFieldType.REPEAT_NEW_PASSWORD,
                        passwordState = PasswordFieldState.Visible(passwordVisible) { passwordVisible.toggle() },
                        value = repeatPassword,
                        onValueChange = { repeatPassword.value = it; InputValidationManager.reset(passwordError) },
                        error = passwordError,
                        modifier = Modifier.padding(top = 16.dp),
                    )
                }
            }
        }
        binding.bottomBar.setContent {
            ButtonContainer {
                Button(text = UiText.fromResource(R.string.reset_password), onClick = { if (codeSent.value) changePassword() else sendCode() })
            }
        }
    }

    private fun sendCode() = submit(
        action = authViewModel.sendPasswordChangeCode(email.value),
        navigation = { codeSent.value = true },
        errorHandler = { error -> emailError.value = error.errorCode?.getEmail()?.let { InputValidationManager.resultFor(it) } },
    )

    private fun changePassword() = submit(
        action = authViewModel.changePassword(email.value, code.value.trim().toIntOrNull() ?: 0, password.value, repeatPassword.value),
        navigation = { result ->
            mainActivity.showMessage(1, result.value.message)
            navigateTo(Screen.ScreenUtils.replaceScreen(AuthNavigation.login), NavigationType.Replace)
        },
        errorHandler = { error ->
            passwordError.value = error.errorCode?.let { it.getNewPassword() ?: it.getFirstMessage()?.let(::listOf) }
                ?.let { InputValidationManager.resultFor(it) }
        },
    )
}
