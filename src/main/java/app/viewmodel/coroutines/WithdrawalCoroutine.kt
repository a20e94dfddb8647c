/*
 * Withdraws an amount to a saved card. Invoking it sends the card's id and the amount to the
 * withdraw API, then hands the response to ViewModelLauncher.postResult with the caller's
 * LiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.cards.api.SavedCardResponse
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import app.viewmodel.ViewModelLauncher
import kotlinx.coroutines.CoroutineScope

class WithdrawalCoroutine(
    private val resultLiveData: MutableLiveData<NetworkResult<Unit>>,
    private val viewModel: BalanceViewModel,
    private val amount: Int,
    private val withdrawalMethod: SavedCardResponse
) : suspend (CoroutineScope) -> Unit {
    /**
     * Extra constructor that also takes a continuation and forwards only the other four values to
     * the primary constructor.
     */
    constructor(resultLiveData: MutableLiveData<NetworkResult<Unit>>, viewModel: BalanceViewModel, amount: Int, withdrawalMethod: SavedCardResponse, continuation: kotlin.coroutines.Continuation<*>?) :
        this(resultLiveData, viewModel, amount, withdrawalMethod)

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.cardRepository.api.withdraw(withdrawalMethod.id, amount)
        ViewModelLauncher.postResult(resultLiveData, result)
    }
}
