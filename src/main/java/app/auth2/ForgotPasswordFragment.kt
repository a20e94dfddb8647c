/*
 * A fragment that collects an email and asks the shared AuthViewModel to send a reset code to it.
 * The email and its error live in Compose state held by the fragment: typing updates the email and
 * clears the error, and the bottom button runs sendCode. submit then either replaces this screen
 * with the code-check screen for that email or maps the error's code to a message under the field.
 */
package app.auth2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import app.content.Button
import app.content.ButtonContainer
import app.feed2.navigateTo
import app.flow.submit
import app.navigation.Screen
import app.screens.PhoneLoginScreen
import app.auth.screen.AuthScreen
import app.profile8.StatusLabel
import app.result.errorCode
import app.text.UiText
import app.toolbar.MyToolbarWithBackButtonAndTittle
import app.ui.inputtext.InputText
import app.ui.scroll.ScrollableColumn
import app.ui.validation.InputError
import app.validation.InputFieldType
import app.validation.InputValidationManager
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.AuthViewModel

/**
 * Resetting a forgotten password. The email gets a code, which the code screen (AuthScreen.ScreenType.CheckCode)
 * takes; ChangePasswordFragment2 then sets the new password.
 */
class ForgotPasswordFragment : BaseToolbarFragment() {

    /**
     * Scoped to the activity, so it outlives this fragment when the screen is replaced.
     */
    val authViewModel: AuthViewModel by activityViewModels()

    /**
     * Plain fields rather than remembered state, so their values last as long as the fragment
     * instance.
     */
    val email = mutableStateOf("")
    val emailError = mutableStateOf<InputError?>(null)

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
            }
        }
        binding.bottomBar.setContent {
            ButtonContainer {
                Button(text = UiText.fromResource(R.string.reset_password), onClick = { sendCode() })
            }
        }
    }

    /**
     * The action is built at once from the current email, and the navigation reads email.value
     * again when it runs. On failure, the email part of the error code becomes the field's error.
     * With no error code, or no email part, the field's error is set to null.
     */
    private fun sendCode() = submit(
        action = authViewModel.sendPasswordChangeCode(email.value),
        navigation = { navigateTo(Screen.ScreenUtils.replaceScreen(PhoneLoginScreen(AuthScreen.ScreenType.CheckCode, email.value, null, null))) },
        errorHandler = { error -> emailError.value = error.errorCode?.getEmail()?.let { InputValidationManager.resultFor(it) } },
    )
}
