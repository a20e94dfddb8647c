/*
 * Adapts a card-action callback into a no-argument function that always reports CardAction.Ignore.
 */
package app.cards

class CardActionWrapper(private val onAction: (CardAction) -> Unit) : () -> Unit {
        override fun invoke() {
            onAction(CardAction.Ignore)
        }
    }
