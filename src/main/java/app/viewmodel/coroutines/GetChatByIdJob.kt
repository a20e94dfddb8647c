package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.viewmodel.util.postResult
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads one chat (my-connections/getChatById) into the live data, as the chat screen's reload after a connect launches it. */
class GetChatByIdJob(
    private val chatId: Int,
    private val liveData: MutableLiveData<NetworkResult<*>>,
    private val viewModel: ConnectionsViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.postResult(viewModel.clientHolder.api.getChatById(chatId))
    }
}
