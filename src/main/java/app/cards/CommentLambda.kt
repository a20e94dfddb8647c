/*
 * Turns a card-action callback into a no-argument tap handler that always sends
 * CardAction.ViewComments.
 */
package app.cards

class CommentLambda(val callback: (CardAction) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(CardAction.ViewComments)
    }
}
