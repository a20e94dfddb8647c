/*
 * Reacts to a feed unit pick. HOME logs a tab click, pauses video and switches the bottom tab to
 * Discover, while ADD opens the profile dialog and other values do nothing.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.auth.bridge.BottomTab
import app.feed2.openProfileDialog
import app.feed2.postActionsToActivity

class TabSelectedHandler(private val host: ProfileFragment) : (FeedUnitType) -> Unit {

    override fun invoke(tab: FeedUnitType) {
        when (tab) {
            FeedUnitType.HOME -> {
                postActionsToActivity(
                    host,
                    AnalyticsEvent.ClickEvent.ProfileEvents.TabClick()
                )
                // Playback is paused before the bottom tab switches away.
                host.videoPlayerViewModel.value.pausePlayback()
                host.bottomNavigationViewModel.value.selectTab(BottomTab.Discover)
            }

            FeedUnitType.ADD -> openProfileDialog(host, null, true)

            else -> {}
        }
    }
}
