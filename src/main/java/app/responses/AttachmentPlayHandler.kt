/*
 * Callback for an attachment on the media response screen. It toggles the video player's sound,
 * then drops the most recently selected file from the media selection.
 */
package app.responses

import attachment.AttachmentResponse
import app.filepicker.MediaSelectionUtils
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel

class AttachmentPlayHandler(val screen: MediaResponseFragment) : (AttachmentResponse) -> Unit {
    override fun invoke(it: AttachmentResponse) {
        val v = screen
        (v.videoPlayerViewModelDelegate.value as VideoPlayerViewModel).toggleSound()
        val selection = v.mediaSelectionDelegate
        val lastOrNull = selection.value.selectedFiles.lastOrNull()
        // An empty selection leaves nothing to remove, so only the sound is toggled.
        if (lastOrNull != null) {
            MediaSelectionUtils.remove(selection.value, lastOrNull)
        }
    }
}
