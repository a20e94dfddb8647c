package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import membership5.CardData
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import app.viewmodel.util.postResult
import requestcard.RequestCardStatsState
import app.result.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class RalteNixLikeRequestJob(
    private val resultLiveData: MutableLiveData<NetworkResult<*>>,
    private val viewModel: RalteNixViewModel,
    private val likeItem: RequestCardStatsState,
    private val likeItemRequest: CardData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val likesUseCase = viewModel.likesUseCase
        val liveData = resultLiveData
        // Toggle: an item currently liked by me gets unliked, otherwise liked.
        val shouldLike = !likeItem.isMeLikes.value
        // Falls back to the user id when the card has no parent id.
        val requestCardLikeId = likeItemRequest.getCount2() ?: likeItemRequest.getUserId()

        // The cached entry is marked loading before the request is sent.
        if (likesUseCase.likesCache.containsKey(requestCardLikeId)) {
            likesUseCase.likesCache[requestCardLikeId]?.isLoading?.value = true
        }

        val result = if (shouldLike) {
            likesUseCase.api.addLike(
                resourceType = "post",
                resourceId = requestCardLikeId,
            )
        } else {
            likesUseCase.api.deleteLike(
                resourceType = "post",
                resourceId = requestCardLikeId,
            )
        }

        // The likes refresh is keyed by the liked resource id; the stats refresh by the card's
        // user id, the key of the stats state passed in as likeItem.
        postResult(
            liveData = liveData,
            result = result,
        ) {
            viewModel.likesUseCase.updateLikesForItem(requestCardLikeId)
            // The card's own count and liked state follow the post's statistics.
            viewModel.cardStatsUseCase.updateStatForItem(likeItemRequest.getUserId())
        }
    }
}
