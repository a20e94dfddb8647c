package app.responses

import app.ui.filepicker.FilePickerController
import app.filepicker.MediaSelectionUtils

/**
 * Toggles player sound, then removes the given picker controller from the media selection.
 */
class SelectionChangedHandler(val screen: PublishPostFragment) : kotlin.jvm.functions.Function1<FilePickerController, kotlin.Unit> {
    override fun invoke(it: FilePickerController) {
        val v = screen
        v.playerViewModel.toggleSound()
        MediaSelectionUtils.remove(v.mediaSelection, it)
    }
}
