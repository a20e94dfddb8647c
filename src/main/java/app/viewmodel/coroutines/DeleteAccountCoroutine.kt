/*
 * Deletes the current account through the profile API and hands the result to handleResult,
 * together with a callback that calls onAccountDeleted.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

suspend fun deleteAccountCoroutine(
    resultLiveData: MutableLiveData<NetworkResult<*>>,
    viewModel: ProfileViewModel
) {
    val result = viewModel.itemsUseCase.api.deleteAccount()
    ViewModelLauncher.handleResult(
        resultLiveData,
        result
    ) {
        viewModel.onAccountDeleted()
    }
}
