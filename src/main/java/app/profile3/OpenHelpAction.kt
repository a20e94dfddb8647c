/*
 * Reports two help analytics events, pauses the video player and then replaces the current screen
 * with the balances tab.
 */
package app.profile3

import analytics.ClickEvent
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import settings.BalancesTab

/**
 * Logs the help events, pauses playback and opens the balances screen.
 */
internal class OpenHelpAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.postActionsToActivity(ClickEvent.HelpClickEvents.HELP)
        fragment.postActionsToActivity(ClickEvent.HelpOpened())
        (fragment.videoPlayerViewModel.value as VideoPlayerViewModel).pausePlayback()
        fragment.navigateTo(Screen.ScreenUtils.replaceScreen(BalancesTab))
    }
}
