/*
 * Saves the given category ids through the profile repository and reports the result to a LiveData
 * with a star-projected type, so any response payload fits.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import app.result.NetworkResult
import app.request.UserCategoriesRequest
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.viewmodel.ViewModelLauncher

class SaveProfileCategories(
    private val resultLiveData: MutableLiveData<NetworkResult<*>>,
    private val viewModel: ProfileViewModel,
    private val categoryIds: List<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The whole list goes out in one UserCategoriesRequest; an empty list is sent unchanged.
        val result = viewModel.profileRepository.api.saveUserCategories(
            UserCategoriesRequest(categoryIds)
        )
        // refreshMyUserProfile(null) is handleResult's callback, so stored profile data is reloaded
        // rather than patched with the new categories.
        ViewModelLauncher.handleResult(resultLiveData, result) {
            viewModel.refreshMyUserProfile(null)
        }
    }
}
