/*
 * Handles a tap on a user in the discover search results. It posts a ChannelUsersClick event with
 * the country and category from the fragment's arguments and the tapped user's id, then opens that
 * user's profile.
 */
package app.discover

import analytics.AnalyticsEvent
import app.feed2.openUser
import app.feed2.postActionsToActivity
import app.user.UserResponse

class CategoryUserLoadAction(
    private val fragment: DiscoverListFragment,
) : Function1<UserResponse, Unit> {

    override fun invoke(user: UserResponse) {
        with(fragment) {
            postActionsToActivity(
                AnalyticsEvent.ClickEvent.ChannelEvent.ChannelUsersEvent.ChannelUsersClick(
                    countryId = arguments?.getInt(" COUNTRY_ID"),
                    value = user.userInfo.id,
                    categoryId = arguments?.getString("CATEGORY_ID")
                )
            )
            openUser(user, fragment, true)
        }
    }
}
