/*
 * Signs in with a Google token through the auth repository's socialLogin call and posts the
 * response to the result LiveData. The class is itself a suspend function of a CoroutineScope, so
 * it can be launched directly, and invoke ignores the scope it is given.
 */
package app.viewmodel.coroutines

import app.auth.AccessTokenResponse
import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import app.result.NetworkResult
import app.viewmodel.util.postResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class GoogleSdkLogin(
    private val firstName: String,
    private val lastName: String,
    private val viewModel: AuthViewModel,
    private val token: String,
    private val result: MutableLiveData<NetworkResult<AccessTokenResponse>>
) : suspend (CoroutineScope) -> Unit {
    /** The form the sign-in flow calls it in: the result first, a compiled suspend lambda's trailing continuation (always null) last. */
    constructor(result: MutableLiveData<NetworkResult<AccessTokenResponse>>, viewModel: AuthViewModel, firstName: String, lastName: String, token: String, continuation: Continuation<*>?) :
        this(firstName, lastName, viewModel, token, result)

    override suspend fun invoke(scope: CoroutineScope) {
        // The name argument is a JSON string built by interpolation: firstName Ann and lastName
        // Lee give {"name":{"firstName":"Ann","lastName":"Lee"}}, with provider "google" and the
        // SDK token as accessToken.
        result.postResult(
            viewModel.authRepository.api.socialLogin(
                socialProvider = "google",
                accessToken = token,
                name = "{\"name\":{\"firstName\":\"$firstName\",\"lastName\":\"$lastName\"}}"
            )
        ) {
            // The returned access token reaches viewModel.tokenHandler only when cu.k_2.n returns
            // true for it.
            if (cu.k_2.n(it.data.accessToken)) {
                viewModel.tokenHandler.invoke(it.data.accessToken)
            }
        }
    }
}
