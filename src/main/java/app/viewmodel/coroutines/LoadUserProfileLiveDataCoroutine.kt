/*
 * Requests the user profile for userId from the profile repository's API; a null userId throws
 * NullPointerException before any request is made.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadUserProfileLiveDataCoroutine(
    private val viewModel: ProfileViewModel,
    private val userId: Int?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.profileRepository.api.loadUserProfile(userId!!)
    }
}
