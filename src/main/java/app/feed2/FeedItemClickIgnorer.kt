/*
 * Singleton handler for CardAction.OpenUser that ignores every call, so opening a user has no
 * effect here.
 */
package app.feed2

import app.cards.CardAction

internal object FeedItemClickIgnorer : (CardAction.OpenUser) -> Unit {
    override fun invoke(it: CardAction.OpenUser) {}
}
