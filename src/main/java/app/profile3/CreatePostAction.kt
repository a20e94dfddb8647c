/*
 * On the create-post tap, posts two analytics events together: a category click with fixed labels
 * and the my-profile create-post event.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity

class CreatePostAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.postActionsToActivity(
            AnalyticsEvent.ClickEvent.CategoryClickEvent(
                "choose_post",
                "new_content"
            ), AnalyticsEvent.ClickEvent.MyProfile.CreatePost
        )
    }
}
