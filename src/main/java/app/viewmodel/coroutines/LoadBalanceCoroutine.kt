/*
 * Loads the card balance through the balance view model's repository API and posts the result to
 * the given live data.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.model.BalanceResponse
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import kotlinx.coroutines.CoroutineScope

class LoadBalanceCoroutine(private val liveData: MutableLiveData<NetworkResult<BalanceResponse>>, private val viewModel: BalanceViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; the call runs in whatever context the launcher picked, and
     * every outcome goes through postResult.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val balanceResponse = viewModel.cardRepository.api.loadBalance()
        ViewModelLauncher.postResult(liveData, balanceResponse)
    }

}
