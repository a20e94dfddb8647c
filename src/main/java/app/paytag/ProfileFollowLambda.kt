/*
 * Toggles following for the card's user through the profile view model and hands the returned
 * request to observeLiveData with a do-nothing success callback.
 */
package app.paytag

import app.cards.CardAction
import app.feed2.observeLiveData

internal class ProfileFollowLambda(
    private val fragment: PayTagFragment,
) : Function1<CardAction.FollowUser, Unit> {

    override fun invoke(action: CardAction.FollowUser) {
        val buttonState = action.buttonState
        // A null follow state returns early, so the later ?: false never applies; true sends false
        // and false sends true.
        if (buttonState.isFollow == null) return
        val confirmFollowRequest = fragment.profileViewModel
            .changeFollow(action.userToFollow.count, !(buttonState.isFollow ?: false), true)

        observeLiveData(
            fragment,
            confirmFollowRequest,
            NoOpActionLambda
        )
    }
}
