/*
 * Sends one message through the connections view model's client API and posts the result to the
 * given LiveData, with no follow-up block. It can be launched directly as a suspend function of a
 * scope, which it ignores.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import app.message.MessageToSend
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import app.result.NetworkResult
import app.viewmodel.util.postResult

class MessageSender(
    private val liveData: MutableLiveData<NetworkResult<*>>,
    private val viewModel: ConnectionsViewModel,
    private val message: MessageToSend
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.postResult(
            viewModel.clientHolder.api.sendMessage(
                message
            )
        )
    }
}
