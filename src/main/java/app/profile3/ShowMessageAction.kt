/*
 * Stops playback, then opens the given string as a link with the second flag set to true.
 */
package app.profile3

import app.feed2.openLink as openUrl

class ShowMessageAction(private val fragment: ProfileFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.playbackManager.stopPlayback()
        fragment.openUrl(it, true)
    }
}
