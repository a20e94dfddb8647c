/*
 * Posts an analytics click event after a follow or unfollow request fails. FollowToggleHandler
 * builds it with the same flag and user id it sent to the request, so the event name matches the
 * attempted action. Every event it posts carries result false, while FollowSuccessTracker posts
 * the same shape with result true.
 */
package likes

import analytics.AnalyticsEvent.ClickEvent
import app.result.NetworkResult
import app.feed2.postActionsToActivity

internal class FollowErrorTracker(
    private val isFollow : Boolean,
    private val likesFragment: LikesFragment,
    private val userId: Int
) : (NetworkResult.Failure<*>) -> Unit {
    override fun invoke(it: NetworkResult.Failure<*>) {
        // The two branches cover both flag values, so each failure posts exactly one event:
        // "click_follow" when following was requested and "click_unfollow" otherwise.
        when {
            isFollow -> likesFragment.postActionsToActivity(
                ClickEvent.Custom.WithParams(
                    mapOf(
                        "result" to false,
                        "user_id" to userId
                    ),
                    "click_follow",
                    "likes_feed"
                )
            )

            !isFollow -> likesFragment.postActionsToActivity(
                ClickEvent.Custom.WithParams(
                    mapOf(
                        "result" to false,
                        "user_id" to userId
                    ),
                    "click_unfollow",
                    "likes_feed"
                )
            )
        }
    }
}
