/*
 * Passes each string from the message list to the fragment's showImageFullScreen.
 */
package app.profile.screen

import app.feed2.showImageFullScreen

class ChatTextHandler(private val chatFragment: ChatFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        chatFragment.showImageFullScreen(text)
    }
}
