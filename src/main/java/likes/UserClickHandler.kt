/*
 * Handles a tap on a user in the likes list. It posts two analytics events together and then opens
 * that user's profile from the fragment.
 */
package likes

import analytics.AnalyticsEvent.ClickEvent
import app.membership.MembershipUser
import app.feed2.openUser
import app.feed2.postActionsToActivity

internal class UserClickHandler(
    private val likesFragment: LikesFragment
) : (MembershipUser) -> Unit {
    override fun invoke(user: MembershipUser) {
        // A profile UserClick event, with the id as a string, and a custom "click_user" event,
        // with the numeric id, are sent in one call.
        likesFragment.postActionsToActivity(
            ClickEvent.ProfileEvent.UserClick(id = user.id.toString()),
            ClickEvent.Custom.WithParams(
                mapOf(
                    "result" to true,
                    "user_id" to user.id
                ),
                "click_user",
                "likes_feed"
            )
        )
        // Navigation happens after the analytics are posted.
        openUser(user, likesFragment, true)
    }
}
