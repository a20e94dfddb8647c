/*
 * Coroutine job that fetches one request by requestId through
 * viewModel.clientHolder.api.getRequestById and hands the resulting
 * NetworkResult<MediaResponseItem> to liveData.k. It makes no success check, so failures reach
 * liveData as well.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.k
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import app.media2.MediaResponseItem
import app.result.NetworkResult
import kotlinx.coroutines.CoroutineScope

class GetRequestByIdJob(private val requestId: Int, private val liveData: MutableLiveData<NetworkResult<MediaResponseItem>>, private val viewModel: ConnectionsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = liveData.k(viewModel.clientHolder.api.getRequestById(requestId))
}
