/*
 * Handles a social network pick on the profile. It logs a click event carrying that network's
 * stats, pauses video playback, then navigates to the screen built from the imported
 * SocialNetworksScreen alias.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.ScreenFactory
import app.share.SocialNetworkType
import settings.AnalyticsEvents as SocialNetworksScreen

class ItemSelectedHandler(private val host: ProfileFragment) : (SocialNetworkType) -> Unit {

    override fun invoke(it: SocialNetworkType) {
        postActionsToActivity(
            host,
            AnalyticsEvent.ClickEvent.ProfileEvents.SocialClick(it.stats)
        )
        host.videoPlayerViewModel.value.pausePlayback()
        navigateTo(host, ScreenFactory.create(SocialNetworksScreen), null)
    }
}
