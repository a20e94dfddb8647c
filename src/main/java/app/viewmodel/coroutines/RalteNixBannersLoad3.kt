/*
 * Loads NFT banners into nftFeedState, emitting Loading(null) before the repository call and the
 * getNftBanners result after it; if that call throws, no second emit happens.
 */
package app.viewmodel.coroutines

import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import kotlinx.coroutines.CoroutineScope

internal class RalteNixBannersLoad3(
    private val viewModel: RalteNixViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.nftFeedState.emit(NetworkResult.Loading(null))
        viewModel.nftFeedState.emit(viewModel.bannerRepository.getNftBanners())
    }
}
