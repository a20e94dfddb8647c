/*
 * Same two-step load for the following feed: followingFeedState receives Loading(null), then
 * whatever getFollowingBanners returns, only after that call completes.
 */
package app.viewmodel.coroutines

import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import kotlinx.coroutines.CoroutineScope

internal class RalteNixBannersLoad2(
    private val viewModel: RalteNixViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.followingFeedState.emit(NetworkResult.Loading(null))
        viewModel.followingFeedState.emit(viewModel.bannerRepository.getFollowingBanners())
    }
}
