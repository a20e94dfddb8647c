/*
 * Suspend function object that requests a user's profile through the items API, discards the
 * response and then calls onComplete.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class ProfileLoadUserCoroutine(
    private val viewModel: ProfileViewModel,
    private val userId: Int,
    private val onComplete: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.itemsUseCase.api.fetchUserProfile(userId)
        // Reached only if the fetch returns normally.
        onComplete()
    }
}
