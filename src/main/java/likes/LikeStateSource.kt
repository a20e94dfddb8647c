package likes

import membership5.CardData

/** Gives the likers' state for a card. */
interface LikeStateSource {
    fun getLikeState(card: CardData): LikeState

    /** [getLikeState] as the share preview's card (app.share.card.VideoPlayerViewFactory) calls it. */
    fun getLinkFor(card: CardData): LikeState = getLikeState(card)
}
