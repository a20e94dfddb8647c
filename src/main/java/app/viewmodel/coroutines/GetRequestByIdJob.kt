package app.viewmodel.coroutines

import androidx.lifecycle.z_2
import androidx.lifecycle.k
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import app.media2.MediaResponseItem
import app.result.NetworkResult

class GetRequestByIdJob(private val requestId: Int, private val liveData: z_2<NetworkResult<MediaResponseItem>>, private val viewModel: ConnectionsViewModel) {
    /**
     * The API result is passed on unfiltered, so errors reach liveData as well.
     */
    suspend fun invoke() = liveData.k(viewModel.requestsRepository.api.getRequestById(requestId))
}
