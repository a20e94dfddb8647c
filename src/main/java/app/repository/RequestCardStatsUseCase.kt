package app.repository

import app.membership.api.MembershipService
import app.result.isSuccess
import membership5.CardData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import requestcard.RequestCardStatsState
import state.StateUtils

/**
 * Holds one stats state per card, keyed by the card's userId, and fills it from the card itself or
 * from the membership service.
 */
class RequestCardStatsUseCase(
    private val repository: MembershipService
) {
    private val scope = CoroutineScope(Job())

    val statsByCardId: LinkedHashMap<Int, RequestCardStatsState> = LinkedHashMap()

    /**
     * Only the first call for a userId seeds the state: from cardData.status when present,
     * otherwise by starting a fetch. Later calls return the same object unchanged.
     */
    fun getStatForCard(cardData: CardData): RequestCardStatsState {
        if (!statsByCardId.containsKey(cardData.userId)) {
            statsByCardId[cardData.userId] = RequestCardStatsState(
                isLoading = StateUtils.createState(true),
                likeCount = StateUtils.createState(0),
                commentCount = StateUtils.createState(0),
                isMeLikes = StateUtils.createState(false),
                isPrivate = StateUtils.createState(false),
                isHidden = StateUtils.createState(false)
            )


            if (cardData.status != null) {
                statsByCardId[cardData.userId]?.applyStats(cardData.status!!)
            } else updateStatForItem(cardData.userId)
        }

        log("getStatForCardId ${cardData.userId}:::${statsByCardId[cardData.userId]!!}")


        return statsByCardId[cardData.userId]!!
    }

    /**
     * Sets the state to loading first, creating it if absent, so observers see loading before the
     * fetch starts. A failed response only clears the loading flag.
     */
    fun updateStatForItem(cardId: Int) {
        log("updateStatForItem $cardId")

        if (statsByCardId.containsKey(cardId)) {
            statsByCardId[cardId]?.isLoading?.value = true
        } else {
            statsByCardId[cardId] = RequestCardStatsState(
                isLoading = StateUtils.createState(true),
                likeCount = StateUtils.createState(0),
                commentCount = StateUtils.createState(0),
                isMeLikes = StateUtils.createState(false),
                isPrivate = StateUtils.createState(false),
                isHidden = StateUtils.createState(false)
            )
        }
        scope.launch(Dispatchers.IO) {
            val statResponse = repository.getPostStatistic(cardId)
            if (statResponse.isSuccess()) {
                // Compose states are written on the main thread, so the card is redrawn with them.
                withContext(Dispatchers.Main) { statsByCardId[cardId]?.let { stats ->
                    stats.applyStats(statResponse.body.data)
                    log("setData ${statResponse.body.data}")
                } }
            } else {
                withContext(Dispatchers.Main) { statsByCardId[cardId]?.isLoading?.value = false }
            }
        }
    }

    /** A comment sent on the card: its count goes up by one (a card not shown yet keeps no state). */
    fun onCommentAdded(cardId: Int) {
        statsByCardId[cardId]?.let { it.commentCount.value += 1 }
    }

    companion object {
        fun log(text: String) {
            androidx.activity.p_2.j0("RequestCardStatsUseCase $text")
        }
    }
}
