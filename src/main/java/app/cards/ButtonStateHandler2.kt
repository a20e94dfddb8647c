/*
 * Receives a FollowState from the card's follow button and forwards it, paired with the stored
 * profile, as a CardAction.FollowUser event.
 */
package app.cards

import api.model.UserProfile
import app.ui.usercard.FollowState

class ButtonStateHandler2(
    val onButtonState: (CardAction) -> Unit,
    val source: UserProfile,
) : (FollowState) -> Unit {
    override fun invoke(buttonState: FollowState) {
        onButtonState(CardAction.FollowUser(source, buttonState))
    }
}
