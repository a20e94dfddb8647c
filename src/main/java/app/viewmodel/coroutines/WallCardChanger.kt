/*
 * Changes a wall card's hidden and private flags through the responses API and posts the result.
 * It then invalidates the profile wall page source and runs the optional completion callback.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import app.model.request.HiddenAndPrivateCardRequest
import app.result.NetworkResult
import app.viewmodel.util.postResult
import kotlinx.coroutines.CoroutineScope

class WallCardChanger(
    private val liveData: MutableLiveData<NetworkResult<*>>,
    private val viewModel: RalteNixViewModel,
    private val cardId: Int,
    private val hidden: Boolean?,
    private val isPrivate: Boolean?,
    private val onComplete: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both flags are nullable and go into the request as given, null included.
        liveData.postResult(
            viewModel.responsesUseCase.api.changeWallCard(
                cardId = cardId,
                body = HiddenAndPrivateCardRequest(
                    isHidden = hidden,
                    isPrivate = isPrivate
                )
            )
        ) {
            // The block updates the stats of this one card only.
            viewModel.cardStatsUseCase.updateStatForItem(cardId)
        }
        // These two steps sit outside the postResult block, so they run once postResult returns,
        // whatever the block did. The wall is invalidated before onComplete is called.
        viewModel.profileWallPageSource.invalidateAll()
        onComplete?.invoke()
    }
}
