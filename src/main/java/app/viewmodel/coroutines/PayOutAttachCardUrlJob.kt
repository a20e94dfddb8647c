package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import kotlinx.coroutines.CoroutineScope

/** Asks for the payout card's attach form (CardApi.attachPayoutCard) and posts the reply, whose url the web page opens, to liveData. */
class PayOutAttachCardUrlJob(private val liveData: MutableLiveData<NetworkResult<*>>, private val viewModel: BalanceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ViewModelLauncher.postResult(liveData, viewModel.savedCardsRepository.api.attachPayoutCard())
    }
}
