/*
 * Turns a plain no-argument call into a CardAction.OpenUser event for the stored profile.
 */
package app.cards

import api.model.UserProfile

class ActionHandler(
    val onAction: (CardAction) -> Unit,
    val source: UserProfile,
) : () -> Unit {
    override operator fun invoke() {
        onAction(CardAction.OpenUser(source))
    }
}
