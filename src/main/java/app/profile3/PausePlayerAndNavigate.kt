package app.profile3

import analytics.AnalyticsEvent
import app.feed2.collectWhenStarted
import app.feed2.navigate
import app.navigation.Screen
import app.creators.FeedLabelScreenCreator as FeedScreenCreator

/** Logs the event and pauses the player before navigating to the feed. */
class PausePlayerAndNavigate(private val screen: ProfileFragment) : () -> Unit {
    override fun invoke() {
        // Same order as the video feed path: log, pause playback, then open the feed.
        screen.collectWhenStarted(AnalyticsEvent.Ui.Player.FeedOpened())
        screen.videoPlayerViewModel.pausePlayback()
        screen.navigate(Screen.create(FeedScreenCreator))
    }
}
