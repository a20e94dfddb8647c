/*
 * Adapts a follow button's state callback into a CardAction.FollowUser, which carries the stored
 * profile and the new FollowState and is passed to onAction.
 */
package app.cards

import api.model.UserProfile
import app.ui.usercard.FollowState

private class ButtonStateHandler(
    private val onAction: (CardAction) -> Unit,
    private val attachment: UserProfile,
) : (FollowState) -> Unit {
    override fun invoke(buttonState: FollowState) {
        onAction(
            CardAction.FollowUser(
                userToFollow = this.attachment,
                buttonState = buttonState,
            )
        )
    }
}
