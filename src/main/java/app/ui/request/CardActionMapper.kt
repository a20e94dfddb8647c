/*
 * Turns each clicked link string into CardAction.OnLinkClick and forwards it to onAction.
 */
package app.ui.request

import app.cards.CardAction

internal class CardActionMapper(
    private val onAction: (CardAction) -> Unit
) : Function1<String, Unit> {
    override fun invoke(link: String) {
        onAction(CardAction.OnLinkClick(link = link))
    }
}
