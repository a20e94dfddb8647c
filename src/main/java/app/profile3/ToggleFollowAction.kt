/*
 * Toggles following for the profile's user. It reads the current followed state, posts a Follow or
 * Unfollow event, then asks the view model to change the follow and observes the result.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.user.UserResponse
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ToggleFollowAction(private val fragment: ProfileFragment) : (UserResponse) -> Unit {
    override fun invoke(user: UserResponse) {
        // true when the user is not followed yet, so the action follows
        val isFollowOrUnfollowAction =
            !fragment.profileViewModel.followManager.stateFor(fragment.userId).isFollowed.value

        androidx.activity.p_2.j0("isFollowOrUnfollowAction:${isFollowOrUnfollowAction}")
        // Example: an already followed user gives false, so Unfollow is posted and false is passed
        // to changeFollow.
        if (!isFollowOrUnfollowAction) {
            fragment.postActionsToActivity(
                AnalyticsEvent.ClickEvent.Profile.Unfollow(
                    fragment.userId,
                    ProfileViewModel.sourceId
                )
            )
        } else if (isFollowOrUnfollowAction) {
            fragment.postActionsToActivity(
                AnalyticsEvent.ClickEvent.Profile.Follow(
                    fragment.userId,
                    ProfileViewModel.sourceId
                )
            )
        }
        // The follow state was read before the change starts. The same flag goes to both handlers,
        // so success and error handling know which direction was requested.
        fragment.observeLiveData(
            fragment.profileViewModel.changeFollow(
                fragment.userId,
                isFollowOrUnfollowAction,
                true
            ),
            false,
            callback = MembershipResultHandler(isFollowOrUnfollowAction, fragment, user),
            errorHandler = FlagChangedHandler(fragment, isFollowOrUnfollowAction)
        )
    }
}
