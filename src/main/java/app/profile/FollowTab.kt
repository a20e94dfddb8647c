package app.profile

import analytics.AnalyticsEvent
import app.tabs.TabItem
import com.quasavik.androidapp.R

/**
 * The tabs of the followers/following screen (UserListFragment, app.follow.FollowList): title names the tab, titleRes is
 * the label of an empty list, eventSource names the list in the follow buttons' events.
 */
enum class FollowTab(override val index: Int, override val title: Int, val titleRes: Int, val eventSource: String) : TabItem {
    FOLLOWERS(0, R.string.followers_, R.string.no_users, "followers"),
    FOLLOWING(1, R.string.following_, R.string.no_users, "following");

    /** The event sent when the tab is chosen. */
    val analyticsEvent: AnalyticsEvent get() = when (this) {
        FOLLOWERS -> AnalyticsEvent.ClickEvent.FollowClickEvent.UnitFollowersClick()
        FOLLOWING -> AnalyticsEvent.ClickEvent.FollowClickEvent.UnitFollowingClick()
    }
}

/** The follow list's tab (followers first, then following), as the list's rows (app.follow.balanceListItem) name it. */
typealias ProfileType = FollowTab
