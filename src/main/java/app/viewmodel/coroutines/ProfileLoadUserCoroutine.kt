package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ProfileLoadUserCoroutine(
    private val viewModel: ProfileViewModel,
    private val userId: Int,
    private val onComplete: () -> Unit) {
    /**
     * onComplete runs after fetchUserProfile returns, whatever its result.
     */
    suspend fun run() {
        viewModel.itemsUseCase.api.fetchUserProfile(userId)
        onComplete()
    }
}
