package likes

import membership5.CardData

/** Gives the likers' state for a card. */
interface LikeStateSource {
    fun getLikeState(card: CardData): LikeState
}
