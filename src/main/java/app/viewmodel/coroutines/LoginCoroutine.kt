/*
 * Logs in with email, password and captcha token through the auth repository's API. A token that
 * passes isValidToken is stored through the view model's token handler. The response is then
 * posted whether or not the login succeeded. LoginCoroutine only reorders the arguments.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.auth.AccessTokenResponse
import app.result.NetworkResult
import app.result.isSuccess
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import app.text.isValidToken
import api.request.LoginRequest

suspend fun loginCoroutine(
    viewModel: AuthViewModel,
    email: String,
    password: String,
    code: String,
    resultLiveData: MutableLiveData<NetworkResult<AccessTokenResponse>>
){

    val body = LoginRequest(email = email, password = password, captchaToken = code)

    val response = viewModel.authRepository.api.login(body)

    if(isSuccess(response)){
        // The AccessTokenResponse sits in the Success result's error field.
        val token = (response as NetworkResult.Success<AccessTokenResponse>).error.accessToken


        // An invalid token is not stored, yet the successful response is still posted below.
        if(token.isValidToken()){
            viewModel.tokenHandler.invoke(token)
        }

    }

    resultLiveData.postValue(response)

}

/** [loginCoroutine] in the form LoginCoroutine2 calls it: the result holder first, the recaptcha token last. */
suspend fun LoginCoroutine(
    resultLiveData: MutableLiveData<NetworkResult<AccessTokenResponse>>,
    viewModel: AuthViewModel,
    email: String,
    password: String,
    code: String,
) = loginCoroutine(viewModel, email, password, code, resultLiveData)
