package app.viewmodel.coroutines

import androidx.lifecycle.z
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import app.model.request.HiddenAndPrivateCardRequest
import app.result.NetworkResult
import app.viewmodel.util.postResult

class WallCardChanger(
    private val liveData: z<NetworkResult<*>>,
    private val viewModel: RalteNixViewModel,
    private val cardId: Int,
    private val hidden: Boolean?,
    private val isPrivate: Boolean?,
    private val onComplete: (() -> Unit)?
) {
    suspend fun run() {
        // Null hidden or isPrivate values are sent as is in the request body.
        liveData.postResult(
            viewModel.wallCardUseCase.api.changeWallCard(
                cardId = cardId,
                body = HiddenAndPrivateCardRequest(
                    isHidden = hidden,
                    isPrivate = isPrivate
                )
            )
        ) {
            viewModel.cardUpdates.notifyChanged(cardId)
        }
        // These two steps run after postResult returns, whatever the response, and do not depend
        // on the trailing block.
        viewModel.profileWallSource.refresh()
        onComplete?.invoke()
    }
}
