/*
 * Handles a tap on a user inside a category section. It posts a ChannelUserClick event with the
 * category, the user's country id (null when there is no country), the position and the user id.
 * It then opens that user's profile from the categories screen.
 */
package app.discover

import analytics.AnalyticsEvent
import app.feed2.openUser
import app.feed2.postActionsToActivity
import app.user.UserResponse

class CategoryFilterHandler(
    private val host: CategoriesFragment,
) : Function3<String, UserResponse, Int?, Unit> {

    override fun invoke(categoryId: String, user: UserResponse, position: Int?) {
        host.postActionsToActivity(
            AnalyticsEvent.ClickEvent.ChannelEvent.ChannelSelectionEvent.ChannelUserClick(
                categoryId,
                user.userInfo.country?.id,
                position,
                user.userInfo.id,
            )
        )
        openUser(user, host, true)
    }
}
