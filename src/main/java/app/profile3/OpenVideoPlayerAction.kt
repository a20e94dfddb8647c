/*
 * Posts a PlayVideoClick event, pauses the video player and replaces the current screen with the
 * EditProfileScreen instance, in that order.
 */
package app.profile3

import analytics.ClickEvent
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen
import app.screens.EditProfileScreen
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel

/**
 * Logs the click, pauses playback and opens the edit profile screen.
 */
internal class OpenVideoPlayerAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        // The event is posted first, so it is logged even if the cast below throws.
        fragment.postActionsToActivity(ClickEvent.PlayVideoClick())
        (fragment.videoPlayerViewModel.value as VideoPlayerViewModel).pausePlayback()
        fragment.navigateTo(Screen.ScreenUtils.replaceScreen(EditProfileScreen.instance))
    }
}
