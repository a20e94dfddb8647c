package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** markMessageAsFreeCoroutine as the job the chat screen launches (a compiled suspend lambda's trailing continuation, always null). */
class MarkMessageAsFreeCoroutine(
    private val resultLiveData: MutableLiveData<NetworkResult<*>>,
    private val viewModel: ConnectionsViewModel,
    private val chatId: Int,
    private val messageId: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        markMessageAsFreeCoroutine(viewModel, resultLiveData as MutableLiveData<NetworkResult<Any?>>, chatId, messageId)
}
