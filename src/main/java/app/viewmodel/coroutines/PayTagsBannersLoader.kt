/*
 * Loads the user's pay tags, publishes them to tagsState and, on success, starts per-tag banner
 * work. Each tagsState emission is switched to the Main dispatcher, while the network call runs in
 * the caller's context: Loading first, then the mapped result.
 */
package app.viewmodel.coroutines

import androidx.activity.p_2
import app.coroutine.CoroutineLauncher
import app.model.response.DataResponse
import app.paytag2.PayTagResponse
import app.repository.PayTagInfoLoader
import app.repository.PayTagsBannerSetLoadingLambda
import app.result.NetworkResult
import app.result.isSuccess
import app.result.map
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import com.quasavik.androidapp.ui.viewModels.PayTagsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayTagsBannersLoader(private val viewModel: PayTagsViewModel) {
    object ResponseItemsMapper : (DataResponse<PaginationItemsResponse<PayTagResponse>>) -> List<PayTagResponse> {
        /**
         * A missing data or items field yields an empty list instead of null, so the UI state
         * never holds a null list.
         */
        override fun invoke(response: DataResponse<PaginationItemsResponse<PayTagResponse>>) = response.data?.items.orEmpty()

    }

    suspend fun loadAllPayTagsAndTheirBanners() {
        withContext(Dispatchers.Main) {
            viewModel.tagsState.emit(NetworkResult.Loading(null))
        }
        val loadPayTagsResponse = viewModel.userLikes.api.loadPayTags()
        p_2.j0("loadPayTagsResponse:${loadPayTagsResponse}")
        withContext(Dispatchers.Main) {
            viewModel.tagsState.emit(loadPayTagsResponse.map(PayTagsBannersLoader.ResponseItemsMapper))
        }
        // On failure only the mapped error is emitted and no per-tag work starts. On success each
        // id gets two launches, PayTagsBannerSetLoadingLambda on Main and a PayTagInfoLoader job,
        // both given bannersUseCase and the id; three tags start six coroutines.
        if (loadPayTagsResponse.isSuccess()) {
            val bannersUseCase = viewModel.bannersUseCase
            (loadPayTagsResponse as NetworkResult.Success<DataResponse<PaginationItemsResponse<PayTagResponse>>>).data.data?.items.orEmpty().map {
                it.id
            }.forEach {
                viewModel.launch(Dispatchers.Main, block = PayTagsBannerSetLoadingLambda(bannersUseCase, it))
                CoroutineLauncher.launchJob(viewModel, PayTagInfoLoader(bannersUseCase, it))
            }
        }
    }
}
