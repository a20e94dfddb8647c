package app.paytag

import app.cards.CardAction
import app.feed2.observeLiveData
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

internal class ProfileFollowLambda(
    private val fragment: PayTagFragment,
) : Function1<CardAction.FollowUser, Unit> {

    override fun invoke(action: CardAction.FollowUser) {
        val buttonState = action.buttonState
        // A null follow state means unknown, so no request is sent.
        if (buttonState.isFollowing == null) return
        // Asks for the opposite of the current state, so the button toggles between follow and
        // unfollow.
        val confirmFollowRequest = (fragment.profileViewModel.value as ProfileViewModel)
            .followUser(action.userToFollow.count, !(buttonState.isFollowing ?: false), true)

        observeLiveData(
            fragment = fragment,
            call = confirmFollowRequest,
            onLoadingCallback = NoOpActionLambda
        )
    }
}
