/*
 * Posts an analytics click event after a follow or unfollow request succeeds. It mirrors
 * FollowErrorTracker, except that result is true. The isFollow flag and userId come from
 * FollowToggleHandler, so the event describes the action that was actually requested.
 */
package likes

import analytics.AnalyticsEvent.ClickEvent
import app.result.NetworkResult
import app.feed2.postActionsToActivity

internal class FollowSuccessTracker(
    private val isFollow : Boolean,
    private val likesFragment: LikesFragment,
    private val userId: Int
) : (NetworkResult.Success<*>) -> Unit {
    override fun invoke(it: NetworkResult.Success<*>) {
        // Exactly one event is posted per success. For example, isFollow true with userId 7 posts
        // "click_follow" under "likes_feed" with result true and user_id 7.
        when {
            isFollow -> likesFragment.postActionsToActivity(
                ClickEvent.Custom.WithParams(
                    mapOf(
                        "result" to true,
                        "user_id" to userId
                    ),
                    "click_follow",
                    "likes_feed"
                )
            )

            !isFollow -> likesFragment.postActionsToActivity(
                ClickEvent.Custom.WithParams(
                    mapOf(
                        "result" to true,
                        "user_id" to userId
                    ),
                    "click_unfollow",
                    "likes_feed"
                )
            )
        }
    }
}
