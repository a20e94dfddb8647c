package app.responses

import app.ui.filepicker.AttachmentUri
import app.filepicker.MediaSelectionUtils

/**
 * Toggles player sound, then removes the given picked file from the media selection.
 */
class SelectionChangedHandler(val screen: PublishPostFragment) : (AttachmentUri) -> Unit {
    override fun invoke(it: AttachmentUri) {
        val v = screen
        v.playerViewModel.toggleSound()
        MediaSelectionUtils.remove(v.mediaSelection, it)
    }
}
