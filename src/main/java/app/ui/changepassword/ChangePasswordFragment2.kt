package app.ui.changepassword

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import app.auth2.BaseToolbarFragment
import app.toolbar.MyToolbarWithBackButtonAndTittle
import app.ui.validation.InputError
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.AuthViewModel

/**
 * The password reset's last step: the code screen has taken the emailed code (CodeVerificationNavigation hands it on with the email);
 * the new password, typed twice ([oldPassword] then [newPassword]), is set with it.
 */
class ChangePasswordFragment2 : BaseToolbarFragment() {

    val viewModel: AuthViewModel by activityViewModels()

    val email: Lazy<String> = lazy { requireArguments().getString("EMAIL_TAG").orEmpty() }
    val code: Lazy<Int> = lazy { requireArguments().getInt("CODE_TAG") }

    /** The new password and its error state, then its repeat and the repeat's error state. */
    val oldPassword = mutableStateOf("")
    val newPasswordState = mutableStateOf<InputError?>(null)
    val newPassword = mutableStateOf("")
    val repeatPasswordState = mutableStateOf<InputError?>(null)

    override fun getAuthStep() = AuthStep.FORGOT_PASSWORD

    override fun bindViews() {
        binding.toolbar.setContent {
            MyToolbarWithBackButtonAndTittle(onBackPressed = { handleBackPress() }, title = stringResource(R.string.forgot_password))
        }
        binding.content.setContent { ChangePasswordRootScaffold(this) }
        binding.bottomBar.setContent { ChangeBodyContent(this) }
    }
}
