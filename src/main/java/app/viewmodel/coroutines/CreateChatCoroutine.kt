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

/** [createChatCoroutine] in the form the chat sheet's start (app.feed2.LoadConnectionsTitleAction) launches it: the user, the result, the price, the topic. */
class CreateChatCoroutine(
    private val userId: Int,
    private val resultLiveData: MutableLiveData<NetworkResult<ChatResponse>>,
    private val viewModel: ConnectionsViewModel,
    private val price: Int?,
    private val title: String,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = createChatCoroutine(userId, resultLiveData, viewModel, price, title)
}
