package app.share.card

import app.cards.CardAction

// Card actions are ignored in the share preview
object EmptyConsumerLambda : (CardAction) -> Unit {
    /**
     * A single shared object, so every composition reuses one instance.
     */
    override fun invoke(action: CardAction) {
    }

    /** The object, as the share preview's card (VideoPlayerViewFactory) reads it. */
    val instance: EmptyConsumerLambda get() = this
}
