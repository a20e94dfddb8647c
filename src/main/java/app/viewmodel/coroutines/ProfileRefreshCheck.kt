/*
 * Reads the user from the auth view model's user cache and forwards the result to a LiveData
 * through handleResult, passing a callback that calls socketAndCache.connect().
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.user.UserResponse
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import app.viewmodel.ViewModelLauncher

class ProfileRefreshCheck(
    private val resultLiveData: MutableLiveData<NetworkResult<UserResponse>>,
    private val authViewModel: AuthViewModel,
) {
    suspend fun check() {
        val userResult = authViewModel.userCache.getUser()
        ViewModelLauncher.handleResult(resultLiveData, userResult) {
            authViewModel.socketAndCache.connect()
        }
    }
}
