/*
 * Loads KYC statuses from the card repository and, only on success, copies the status field into
 * the balance view model's balanceState; on failure balanceState keeps its value.
 */
package app.viewmodel.coroutines

import app.kyc3.KycStatuses
import app.result.NetworkResult
import app.result.isSuccess
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import kotlinx.coroutines.CoroutineScope

class KycStatusLoader(
    private val balanceViewModel: BalanceViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = balanceViewModel.cardRepository.api.getKycStatuses()
        if (result.isSuccess()) {
            balanceViewModel.balanceState.value = (result as NetworkResult.Success<KycStatuses>).data.status
        }
    }
}
