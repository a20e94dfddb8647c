/*
 * Opens each link through the fragment's openLink extension and passes true as its flag.
 */
package app.profile.screen

import app.feed2.openLink as openLinkInBrowser

class ChatLinkHandler(private val chatFragment: ChatFragment) : (String) -> Unit {
    override fun invoke(link: String) {
        chatFragment.openLinkInBrowser(link, true)
    }
}
