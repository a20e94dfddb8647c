/*
 * Handles a tap on a search result. It first reports an analytics event with the user's id and
 * list position. It then either switches the bottom tab or opens that user's account screen.
 */
package discover.search

import app.feed2.postActionsToActivity
import app.feed2.navigateTo
import app.profile3.OwnershipType
import app.screens.YourAccountScreen
import app.navigation.Screen.ScreenUtils
import app.user.UserResponse
import analytics.AnalyticsEvent
import app.auth.bridge.BottomTab

internal class SearchUserObserver(
    private val fragment: SearchFragment
) : Function2<UserResponse, Int, Unit> {
    override fun invoke(user: UserResponse, position: Int) {
        fragment.postActionsToActivity(
            AnalyticsEvent.ClickEvent.ChannelEvent.Search.ProfileOpened(user.userInfo.id, position)
        )
        // Verified users lead to the MyProfile tab; any other user gets a replaced screen that
        // shows their account as not owned.
        if (user.verified) {
            fragment.bottomNavViewModel.selectTab(BottomTab.MyProfile)
        } else if (!user.verified) {
            fragment.navigateTo(
                ScreenUtils.replaceScreen(
                    YourAccountScreen(
                        user.userInfo.id,
                        OwnershipType.NOT_YOUR,
                        true
                    )
                )
            )
        }
    }
}
