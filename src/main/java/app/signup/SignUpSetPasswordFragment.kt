package app.signup

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import app.auth2.BaseToolbarFragment
import app.content.ButtonContainer
import app.text.UiText
import app.ui.components.SubmitButton
import app.ui.validation.InputError
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.AuthViewModel

/** Sign-up's second step: the password for the name and email the first step checked (NAME_TAG, LASTNAME_TAG, EMAIL_TAG). */
class SignUpSetPasswordFragment : BaseToolbarFragment() {

    val authViewModel: AuthViewModel by activityViewModels()

    val passwordState = mutableStateOf("")
    val repeatPasswordState = mutableStateOf("")
    val passwordErrorState = mutableStateOf<InputError?>(null)

    override fun getAuthStep() = AuthStep.SIGN_UP_SET_PASSWORD

    override fun bindViews() {
        binding.toolbar.setContent { SignUpSetPasswordContent(this) }
        binding.content.setContent { ScreenContent(this)(currentComposer, 0) }
        binding.bottomBar.setContent {
            ButtonContainer {
                // Greyed, with its label, while the passwords differ: a tap then tells why (SubmitSignUpHandler).
                SubmitButton(
                    text = UiText.fromResource(R.string.sign_up_set_password_button),
                    onClick = remember { SubmitSignUpHandler(this@SignUpSetPasswordFragment) },
                    state = remember { derivedStateOf(FormValidityCheck(this@SignUpSetPasswordFragment)) },
                )
            }
        }
    }
}
