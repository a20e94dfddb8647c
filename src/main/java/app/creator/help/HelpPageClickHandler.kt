/*
 * Opens a chosen support channel's URL from the help fragment: APP_CHAT loads it in an in-app web
 * view, given the same label for both text arguments, while every other channel goes through the
 * general link opener with false.
 */
package app.creator.help

import app.navigation.openInWebView
import app.feed2.openLink as openUrl
import app.support.SupportChannel

class HelpPageClickHandler(
    val fragment: HowItWorksFragment
) : (SupportChannel) -> Unit {
    override fun invoke(channel: SupportChannel) {
        when (channel) {
            SupportChannel.APP_CHAT ->
                fragment.openInWebView(
                    channel.url,
                    "Help page APP",
                    "Help page APP"
                )

            else ->
                fragment.openUrl(channel.url, false)
        }
    }
}
