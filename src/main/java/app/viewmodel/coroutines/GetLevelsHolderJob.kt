/*
 * Fills the gamification levels holder from the user's profile, but only while levelsHolder.d() is
 * still null.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.GamificationViewModel
import app.result.NetworkResult
import app.result.isSuccess

class GetLevelsHolderJob(
    private val viewModel: GamificationViewModel
) {
    suspend fun invoke() {
        if (viewModel.levelsHolder.d() != null) return

        val result = viewModel.profileRepository.getProfile()
        // If the fetch fails, nothing is updated, so levelsHolder.d() stays null and a later call
        // fetches again.
        if (result.isSuccess()) {
            val user = (result as NetworkResult.Success).data
            // The update runs on the executor from executors.value.mainThread(), not inside this
            // coroutine.
            viewModel.executors.value.mainThread().execute { viewModel.updateLevelsHolder(user) }
        }
    }
}
