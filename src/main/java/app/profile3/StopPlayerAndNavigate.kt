package app.profile3

import analytics.AnalyticsEvent
import app.feed2.collectWhenStarted
import app.feed2.navigate
import app.navigation.Screen
import settings.ContactCostTab as VideoFeedScreenCreator

/** Logs the event and pauses the player before navigating to the video feed. */
class StopPlayerAndNavigate(private val screen: ProfileFragment) : () -> Unit {
    override fun invoke() {
        // Order is log, pause, then navigate; if pausing throws, navigation is skipped.
        screen.collectWhenStarted(AnalyticsEvent.Ui.Player.VideoFeedOpened())
        screen.videoPlayerViewModel.pausePlayback()
        screen.navigate(Screen.create(VideoFeedScreenCreator))
    }
}
