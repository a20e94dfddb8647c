/*
 * Fetches the available top-up methods and writes the response straight into transactionsState,
 * whatever it is, replacing the previous value.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import kotlinx.coroutines.CoroutineScope

class TopUpMethodsLoader(
    private val viewModel: BalanceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.transactionsState.value = viewModel.cardRepository.api.getTopUpMethods()
    }
}
