/*
 * Requests a top-up payment link for the given sum and payment method label, then passes the API
 * result to handle on the top-up LiveData. When the label is null, no request is made.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import app.result.NetworkResult
import app.payment.TopUpBalanceResponse
import app.model.response2.TopUpPaymentsMethodItemResponse
import app.cards.api.SavedCardResponse
import app.viewmodel.util.handle
import kotlinx.coroutines.CoroutineScope

class CreateLinkToPopUpJob(private val label: TopUpPaymentsMethodItemResponse?, private val _topUpBalance: MutableLiveData<NetworkResult<TopUpBalanceResponse>>, private val viewModel: BalanceViewModel, private val sum: Int, private val card: SavedCardResponse?) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		if (label == null) {
			if (card != null) TODO("пока нету метода")
			return Unit
		}
		// label is smart-cast to non-null after the early return, and its name is sent with the
		// sum.
		val result = viewModel.cardRepository.api.createLink(sum, label.name)
		_topUpBalance.handle(result)
		return Unit
	}
}
