package feed

import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the Top content tab's banners into the feed view model's fourth banner slot. */
internal class LoadFourthBannersJob(
    private val viewModel: RalteNixViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fourthBanners.emit(NetworkResult.Loading(null))
        viewModel.fourthBanners.emit(viewModel.bannerRepository.getTopContentBanners())
    }
}
