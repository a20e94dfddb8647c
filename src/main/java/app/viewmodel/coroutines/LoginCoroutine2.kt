/*
 * Runs the login as a reCAPTCHA LOGIN action. executeLoginAction gets two callbacks: one launches
 * LoginCoroutine with the credentials and the action it is handed, and the other launches
 * AuthLoginFailure with the error.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.auth.AccessTokenResponse
import app.result.NetworkResult
import base.launch
import com.google.android.recaptcha.RecaptchaAction
import com.quasavik.androidapp.ui.viewModels.AuthViewModel

suspend fun LoginCoroutine2(
    authViewModel: AuthViewModel,
    email: String,
    password: String,
    failure: MutableLiveData<NetworkResult<AccessTokenResponse>>
) {

    authViewModel.executeLoginAction(
        RecaptchaAction.LOGIN,
        { action ->
            authViewModel.launch {
                // Both callbacks report through the same failure LiveData, so observers see a
                // login outcome there on either path.
                LoginCoroutine(
                    failure,
                    authViewModel,
                    email,
                    password,
                    action
                )
            }
        },
        { e ->
            authViewModel.launch {
                AuthLoginFailure(failure, e)
            }
        }
    )
}
