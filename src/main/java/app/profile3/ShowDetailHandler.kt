/*
 * Pauses the video player, then opens the tapped event by replacing the current screen with an
 * EventNavigation built from it.
 */
package app.profile3

import app.feed2.navigateTo
import app.navigation.Screen
import app.screens.EventNavigation
import app.event.Event

/**
 * Handles navigation to event detail screen.
 */
internal class ShowDetailHandler(private val fragment: ProfileFragment) : (Event) -> Unit {
    override fun invoke(event: Event) {
        fragment.getVideoPlayerViewModel().pausePlayback()
        fragment.navigateTo(Screen.ScreenUtils.replaceScreen(EventNavigation(event)))
    }
}
