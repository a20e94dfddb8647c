/*
 * Saves the user's name, email, phone and bio through the profile fields API, posts the result and
 * hands postResult a block that reloads the profile.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.request.UpdateUserFieldsRequest
import app.result.NetworkResult
import app.viewmodel.util.postResult

class ProfileFieldsUpdate(
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val phone: String,
    private val bio: String,
    private val result: MutableLiveData<NetworkResult<*>>,
    private val viewModel: ProfileViewModel
) {
    suspend fun run() {
        // UpdateUserFieldsRequest gets its five strings by position, so their order here must
        // match its parameters. A swap would still compile and would send the wrong fields.
        result.postResult(
            viewModel.profileFieldsUseCase.api.updateUserFields(
                UpdateUserFieldsRequest(
                    firstName, lastName, email, phone, bio
                )
            )
        ) {
            viewModel.refreshProfile(null)
        }
    }
}
