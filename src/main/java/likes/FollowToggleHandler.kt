/*
 * Handles a follow button toggle from the likes list. It first posts a profile Follow or Unfollow
 * event. It then starts the follow request and observes its result, which is routed to the success
 * or failure tracker.
 */
package likes

import analytics.AnalyticsEvent.ClickEvent
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity

internal class FollowToggleHandler(
    private val likesFragment: LikesFragment
) : (Int, Boolean) -> Unit {
    override fun invoke(userId : Int, isFollow: Boolean) {
        // The profile event is posted before the request starts, so it records the click whatever
        // the outcome.
        when {
            isFollow -> {
                likesFragment.postActionsToActivity(ClickEvent.ProfileEvent.Follow(userId.toString()))
            }
            !isFollow -> {
                likesFragment.postActionsToActivity(ClickEvent.ProfileEvent.Unfollow(userId.toString()))
            }
        }

        // The same isFollow and userId go to both trackers, so the result event always names the
        // action that was requested.
        observeLiveData(
            fragment = likesFragment,
            liveData = likesFragment.profileViewModel.toggleFollow(userId, isFollow, true),
            onFailure = FollowErrorTracker(isFollow, likesFragment, userId),
            onSuccess = FollowSuccessTracker(isFollow, likesFragment, userId)
        )
    }
}
