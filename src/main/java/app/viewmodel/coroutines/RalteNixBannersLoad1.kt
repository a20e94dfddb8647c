/*
 * Loads the for-you banner feed: emits Loading(null) into forYouFeedState first, then, once
 * getForYouBanners returns, emits its result, so collectors see loading before data.
 */
package app.viewmodel.coroutines

import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import kotlinx.coroutines.CoroutineScope

internal class RalteNixBannersLoad1(
    private val viewModel: RalteNixViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.forYouFeedState.emit(NetworkResult.Loading(null))
        viewModel.forYouFeedState.emit(viewModel.bannerRepository.getForYouBanners())
    }
}
