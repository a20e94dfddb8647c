package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.BalanceViewModel

class GetKycRequestDataCoroutine(
    private val viewModel: BalanceViewModel
) {
    suspend fun run() {
        // The fetched KYC data replaces the current historyState value.
        viewModel.historyState.value = viewModel.cardRepository.api.getKycRequestData()
    }
}
