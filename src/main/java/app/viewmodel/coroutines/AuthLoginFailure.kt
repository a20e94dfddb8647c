// Posts a login's failed recaptcha step as the login's result (an ErrorFailure, shown as the captcha error).
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.auth.AccessTokenResponse
import app.result.NetworkResult

fun AuthLoginFailure(resultLiveData: MutableLiveData<NetworkResult<AccessTokenResponse>>, e: Exception) =
    resultLiveData.postValue(NetworkResult.Failure.ErrorFailure(e))
