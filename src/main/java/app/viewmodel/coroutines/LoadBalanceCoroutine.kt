package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.model.BalanceResponse
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel

class LoadBalanceCoroutine(private val liveData: MutableLiveData<NetworkResult<BalanceResponse>>, private val viewModel: BalanceViewModel) {

    /**
     * Posts the balance result, success or error, to liveData without further handling.
     */
    suspend fun loadBalance() {
        val balanceResponse = viewModel.cardRepository.api.loadBalance()
        ViewModelLauncher.postResult(liveData, balanceResponse)
    }

}
