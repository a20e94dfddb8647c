/*
 * Forwards each picked attachment uri to FilePickerUtils.handleUri, along with the fragment's
 * shared attachment map.
 */
package app.profile.screen

import app.ui.filepicker.AttachmentUri
import app.ui.filepicker.FilePickerUtils

class ChatAttachmentHandler(private val chatFragment: ChatFragment) : (AttachmentUri) -> Unit {
    override fun invoke(uri: AttachmentUri) {
        FilePickerUtils.handleUri(chatFragment.stateHolder, uri)
    }
}
