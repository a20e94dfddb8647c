/*
 * A no-argument callback that sends CardAction.OpenUser for the stored profile through onAction.
 */
package app.cards

import api.model.UserProfile

private class RetryAction(
    private val onAction: (CardAction) -> Unit,
    private val attachment: UserProfile,
) : () -> Unit {
    override fun invoke() {
        onAction(CardAction.OpenUser(attachment))
    }
}
