package app.ui.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import app.auth2.BaseToolbarFragment
import app.content.Button
import app.content.ButtonContainer
import app.flow.observeState
import app.text.UiText
import app.ui.validation.InputError
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.AuthViewModel

/** Signing in with email and password; its toolbar leads to sign-up, its form to the password reset. */
class LogInFragment : BaseToolbarFragment() {

    /** The activity's AuthViewModel, created when first read. */
    val viewModel = activityViewModels<AuthViewModel>()

    val email = mutableStateOf("")
    val emailError = mutableStateOf<InputError?>(null)
    val password = mutableStateOf("")
    val passwordError = mutableStateOf<InputError?>(null)

    override fun getAuthStep() = AuthStep.LOG_IN

    override fun bindViews() {
        binding.toolbar.setContent { AuthContent(this) }
        binding.content.setContent {
            Column(Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) { AuthFormContent(this@LogInFragment) }
        }
        binding.bottomBar.setContent {
            ButtonContainer {
                Button(text = UiText.fromResource(R.string.continue_), onClick = { logIn() })
            }
        }
    }

    /** Signs in with the typed email and password: on success the main screen opens, else the fields show the errors. */
    private fun logIn() {
        val email = email.value
        val password = password.value
        mainActivity.observeState(
            viewModel.value.login(email, password),
            navigator = this,
            // Unconfirmed, the form's own handler (LoginErrorHandler) e-mails a code and opens the code screen, which signs
            // in with the typed password: the activity's branch for it needs a session that a refused sign-in doesn't give.
            handleUnconfirmedEmail = false,
            failureAction = LoginErrorHandler(emailError, passwordError, this, email, password),
            successAction = OnLoginSuccess(this),
        )
    }
}
