package app.viewmodel.coroutines

import androidx.lifecycle.z
import app.message.MessageToSend
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import app.result.NetworkResult
import app.viewmodel.util.postResult

/**
 * Sends the message unchanged; unlike other updates here, no profile refresh follows.
 */
class MessageSender(
    private val liveData: z<NetworkResult<*>>,
    private val viewModel: ConnectionsViewModel,
    private val message: MessageToSend
) {
    suspend fun run() {
        liveData.postResult(
            viewModel.messageUseCase.api.sendMessage(
                message
            )
        )
    }
}
