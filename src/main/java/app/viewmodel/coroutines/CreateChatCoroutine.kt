package app.viewmodel.coroutines

import androidx.activity.p_2
import androidx.lifecycle.MutableLiveData
import app.chat.ChatResponse
import app.chat2.CreateChatRequest
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel

suspend fun createChatCoroutine(
    userId: Int,
    resultLiveData: MutableLiveData<NetworkResult<ChatResponse>>,
    viewModel: ConnectionsViewModel,
    price: Int?,
    token: String
) {
    p_2.j0("createChat price:" + price)
    // The nullable price is forwarded unchanged, with no check here.
    val result = viewModel.apiHolder.api.createChat(
        CreateChatRequest(
            userId = userId,
            customMessagePrice = price,
            title = token
        )
    )
    ViewModelLauncher.handleResult(resultLiveData, result)
}
