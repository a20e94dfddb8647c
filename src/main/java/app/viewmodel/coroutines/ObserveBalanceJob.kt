package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import app.result.isSuccess

class ObserveBalanceJob(val viewModel: BalanceViewModel) {

    /**
     * Only successful balance results are forwarded, so an error leaves the previous value in
     * place.
     */
    suspend fun invoke() {
        val result = viewModel.balanceRepository.api.getBalance()
        if (result.isSuccess()) viewModel.resultLiveData.k(result)
    }
}
