package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.request.UserCategoriesRequest
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.viewmodel.ViewModelLauncher

class SaveProfileCategories(
    private val resultLiveData: MutableLiveData<NetworkResult<*>>,
    private val viewModel: ProfileViewModel,
    private val categoryIds: List<Int>
) {
    suspend fun save() {
        val result = viewModel.getProfileUseCase.api.saveUserCategories(
            UserCategoriesRequest(categoryIds)
        )
        // setUserData(null) is handleResult's callback, so stored profile data is reset rather
        // than patched with the new categories.
        ViewModelLauncher.handleResult(resultLiveData, result) {
            viewModel.setUserData(null)
        }
    }
}
