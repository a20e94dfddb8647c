/*
 * Sets up the sign-up screen by filling three Compose containers in the binding: the toolbar, the
 * scrollable form and the action button. Each field, its error, the loading flag and the success
 * flag are fragment-level MutableState values. The form, the submit handler and the enablement
 * provider all get this fragment, so they can reach that state.
 */
package app.signup

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.activityViewModels
import app.auth2.BaseToolbarFragment
import app.content.ButtonContainer as AppButtonContainer
import app.content.Button
import app.profile8.HelpPrompt
import app.text.UiText
import app.ui.validation.InputError
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import com.github.terrakok.cicerone.Screen as a3_2

class SignUpFragment : BaseToolbarFragment() {

    /**
     * Scoped to the host activity, so other fragments in the same activity get the same instance.
     */
    val authViewModel: AuthViewModel by activityViewModels()

    /**
     * Each input is paired with a nullable error state below it, and every error starts as null.
     */
    val email = mutableStateOf("")
    val emailError = mutableStateOf<InputError?>(null)

    val password = mutableStateOf("")
    val passwordError = mutableStateOf<InputError?>(null)

    val confirmPassword = mutableStateOf("")
    val confirmPasswordError = mutableStateOf<InputError?>(null)

    /**
     * Overrides the base fragment's loading state and starts as false.
     */
    override val isLoading = mutableStateOf(false)

    val isSuccess = mutableStateOf(false)

    override fun getAuthStep(): AuthStep {
        return AuthStep.SIGN_UP
    }

    override fun bindViews() {
        with(binding) {
            // Shared between the scrollable content and the submit handler
            var navigateTo: a3_2? = null
            layoutToolbar.setContent {
                // The value that LoginButtonContent returns is invoked right away with the current
                // composer and 0.
                LoginButtonContent(this@SignUpFragment)(currentComposer, 0)
            }

            contentContainer.setContent {
                SignUpScrollableContent(
                    fragment = this@SignUpFragment,
                    onNavigateTo = { navigateTo = it }
                )
            }

            actionButton.setContent {
                // This scope is tied to the button's composition and is cancelled when that
                // content leaves composition.
                val scope = rememberCoroutineScope()
                AppButtonContainer {
                    HelpPrompt(fragment = this@SignUpFragment)
                    Button(
                        text = UiText.fromResource(R.string.continue_),
                        onClick = SubmitSignUpHandler(
                            fragment = this@SignUpFragment,
                            scope = scope,
                            onNavigateTo = { navigateTo = it }
                        ),
                        state = remember {
                            // Remember keeps one derived state across recompositions, and it
                            // recalculates only when the state read by the provider changes.
                            derivedStateOf(IsSubmitEnabledProvider(this@SignUpFragment))
                        }
                    )
                }
            }
        }
    }
}
