package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.BalanceViewModel

class TopUpMethodsLoader(
    private val viewModel: BalanceViewModel
) {
    suspend fun run() {
        // Overwrites transactionsState with the fetched top-up methods, replacing any previous
        // value.
        viewModel.transactionsState.value = viewModel.cardRepository.api.getTopUpMethods()
    }
}
