package app.ralberia

import app.result.NetworkResult
import app.result.isSuccess
import app.util.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.alnoren.NftInfoResponse

class UpdateRalbeRiaForItem(
    private val useCase: RalbeRiaUseCase,
    private val itemId: Int,
) {
    suspend fun invoke() {
        useCase.api.getCardRalbeRia(itemId).apply {
            log("statsRequest:$this")
            if (this.isSuccess()) {
                // The cast holds because isSuccess was checked just above.
                val responseData = (this as NetworkResult.Success<NftInfoResponse>).data
                // If no state is cached for itemId, the fetched data is discarded. Compose states are written on the
                // main thread, after the drawing pass that made the state has committed, so the card shows the values.
                withContext(Dispatchers.Main) { useCase.statsCache[itemId]?.apply {
                    isLoading.value = false
                    data.value = responseData
                } }
            } else {
                // On failure only isLoading is cleared, so the cached data keeps its current value.
                withContext(Dispatchers.Main) { useCase.statsCache[itemId]?.apply { isLoading.value = false } }
            }
        }
    }
}
