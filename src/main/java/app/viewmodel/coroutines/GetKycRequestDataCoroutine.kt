/*
 * Suspend callable that awaits the card repository's getKycRequestData call and writes its result
 * straight into the balance view model's historyState.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import kotlinx.coroutines.CoroutineScope

class GetKycRequestDataCoroutine(
    private val viewModel: BalanceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.historyState.value = viewModel.cardRepository.api.getKycRequestData()
    }
}
