/*
 * Turns a plain no-argument call into a CardAction.Ignore event, which carries no data.
 */
package app.cards

class ClickHandler(
    val onClick: (CardAction) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onClick(CardAction.Ignore)
    }
}
