package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import app.result.isSuccess
import androidx.lifecycle.k
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveBalanceJob(val viewModel: BalanceViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the screens call it in: a compiled suspend lambda's trailing continuation, always null. */
    constructor(viewModel: BalanceViewModel, continuation: Continuation<*>?) : this(viewModel)

    /**
     * Only successful balance results are forwarded, so an error leaves the previous value in
     * place.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.balanceRepository.api.getBalance()
        if (result.isSuccess()) viewModel.resultLiveData.k(result)
    }
}
