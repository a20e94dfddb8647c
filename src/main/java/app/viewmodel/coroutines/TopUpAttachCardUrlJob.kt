package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import kotlinx.coroutines.CoroutineScope

/** Asks for the top-up card's attach form (CardApi.attachTopupCard) and posts the reply, whose url the web page opens, to liveData. */
class TopUpAttachCardUrlJob(private val liveData: MutableLiveData<NetworkResult<*>>, private val viewModel: BalanceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ViewModelLauncher.postResult(liveData, viewModel.savedCardsRepository.api.attachTopupCard())
    }
}
