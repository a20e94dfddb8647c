/*
 * Forwards a tapped attachment response to the fragment's handleAttachment extension.
 */
package app.profile.screen

import app.feed2.handleAttachment
import attachment.AttachmentResponse

class ChatItemClickHandler(private val chatFragment: ChatFragment) : (AttachmentResponse) -> Unit {
    override fun invoke(it: AttachmentResponse) {
        chatFragment.handleAttachment(it)
    }
}
