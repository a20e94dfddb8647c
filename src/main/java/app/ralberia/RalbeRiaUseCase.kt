/*
 * Hands out one cached loading state per item and starts a background fetch the first time an item
 * is requested; UpdateRalbeRiaForItem later fills that state on the main thread.
 */
package app.ralberia

import app.membership.api.MembershipService
import app.ui.ralberia.CardRalbeRiaProvider
import app.ui.ralberia.RequestCardRalbeRiaState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RalbeRiaUseCase(val api: MembershipService): CardRalbeRiaProvider {

    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val statsCache = mutableMapOf<Int, RequestCardRalbeRiaState>()

    /**
     * Later calls for a cached item return the same state without refetching, even after a failed
     * fetch.
     */
    override fun getCardRalbeRia(itemId: Int): RequestCardRalbeRiaState {
        if (!statsCache.containsKey(itemId)) {
            statsCache[itemId] = RequestCardRalbeRiaState(null)
            if (statsCache.containsKey(itemId)) {
                val statState = statsCache[itemId]
                statState?.isLoading?.value = true
            } else {
                statsCache[itemId] = RequestCardRalbeRiaState(null)
            }
            scope.launch(Dispatchers.IO) {
                UpdateRalbeRiaForItem(this@RalbeRiaUseCase, itemId).invoke()
            }

        }
        // Non-null because the entry is inserted above whenever it is absent.
        return statsCache[itemId]!!
    }

}
