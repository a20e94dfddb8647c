/*
 * Defines the four bottom navigation tabs and ties each menu item id to its analytics click event
 * and to two screens built through ScreenUtils.replaceScreen. Declaration order matters, because
 * BottomNavigationTipHider indexes menu item views by ordinal (Discover 0, RalteNix 1,
 * MyConnections 2, MyProfile 3). MyProfile alone has a null startScreen.
 */
package app.auth.bridge

import analytics.AnalyticsEvent
import androidx.activity.p_2
import app.creators.ConnectionsIconScreenCreator
import app.creators.ConnectionsLabelScreenCreator
import app.creators.DiscoverIconScreenCreator
import app.creators.DiscoverLabelScreenCreator
import app.creators.FeedIconScreenCreator
import app.creators.FeedLabelScreenCreator
import app.creators.ProfileIconScreenCreator
import app.navigation.FragmentScreen
import app.navigation.Screen.ScreenUtils
import app.router.Screen
import com.quasavik.androidapp.R

enum class BottomTab
private constructor(
    val tabId: Int,
    val tabName: AnalyticsEvent.ClickEvent.BottomNavigationClick?,
    val icon: FragmentScreen,
    val startScreen: Screen?
) {
    Discover(
        R.id.navigation_creators,
        AnalyticsEvent.ClickEvent.BottomNavigationClick.DiscoverTabClick(),
        ScreenUtils.replaceScreen(DiscoverIconScreenCreator),
        ScreenUtils.replaceScreen(DiscoverLabelScreenCreator)
    ),
    RalteNix(
        R.id.navigation_feed,
        AnalyticsEvent.ClickEvent.BottomNavigationClick.ResponsesTabClick(),
        ScreenUtils.replaceScreen(FeedIconScreenCreator),
        ScreenUtils.replaceScreen(FeedLabelScreenCreator)
    ),
    MyConnections(
        R.id.navigation_connections,
        AnalyticsEvent.ClickEvent.BottomNavigationClick.ConnectionsTabClick(),
        ScreenUtils.replaceScreen(ConnectionsIconScreenCreator),
        ScreenUtils.replaceScreen(ConnectionsLabelScreenCreator)
    ),
    MyProfile(
        R.id.navigation_profile,
        AnalyticsEvent.ClickEvent.BottomNavigationClick.ProfileTabClick(),
        ScreenUtils.replaceScreen(ProfileIconScreenCreator),
        null
    );

    companion object {
        /**
         * ObserveExitFromAppCoroutine falls back to RalteNix directly rather than through DEFAULT,
         * so changing DEFAULT does not change that fallback.
         */
        val DEFAULT: BottomTab = RalteNix

        /**
         * Searches the entries linearly by menu item id; for example, fromId(R.id.navigation_feed)
         * returns RalteNix, and an id that matches no tab throws a plain Exception instead of
         * returning null.
         */
        fun fromId(i: Int): BottomTab {
            return entries.firstOrNull({ it.tabId == i })
                ?: throw Exception("No such tab")
        }
    }
}
