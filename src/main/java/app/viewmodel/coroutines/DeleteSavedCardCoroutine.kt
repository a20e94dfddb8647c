/*
 * Suspend callable that asks the balance view model's saved-card repository to delete the card
 * with the given id, waits for the network result, and then hands that result and the live data
 * that receives it to the shared ViewModelLauncher.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import kotlinx.coroutines.CoroutineScope

class DeleteSavedCardCoroutine(
    private val resultLiveData: MutableLiveData<NetworkResult<Unit>>,
    private val viewModel: BalanceViewModel,
    private val cardId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.savedCardsRepository.api.deleteSavedCard(cardId)
        // Publishes the result and reloads the saved cards on success
        ViewModelLauncher.launch(resultLiveData, result, { viewModel.loadSavedCards() })
    }
}
