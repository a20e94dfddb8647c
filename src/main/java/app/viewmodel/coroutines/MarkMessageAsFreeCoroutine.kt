/*
 * Marks one message in a chat as free by sending a ReadMessageRequest with the chat and message
 * ids through the connections view model's client API. The response then goes to
 * ViewModelLauncher.handleResult for the given LiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.message.ReadMessageRequest
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import app.viewmodel.ViewModelLauncher

suspend fun markMessageAsFreeCoroutine(
    viewModel: ConnectionsViewModel,
    resultLiveData: MutableLiveData<NetworkResult<Any?>>,
    chatId : Int,
    messageId: Int,

){

    val response = viewModel.clientHolder.api.markMessageAsFree(
        ReadMessageRequest(
            chatId = chatId,
            messageId = messageId,

            )
    )

    ViewModelLauncher.handleResult(
        liveData = resultLiveData,
        handler = response,

        )

}
