/** The publish form's callbacks (app.publishing.showAttachment): cancel an upload, edit the text. */
package app.responses


/** Cancels the running upload: stops the preview and empties the picked files. */
class DismissPublishAction(private val fragment: PublishPostFragment) : () -> Unit {
    override fun invoke() {
        fragment.videoPlayerViewModel.stopPlayback()
        fragment.filePicker.clear()
    }
}

/** Takes the post's new text and hides the input error. */
class SubmitPublishAction(private val fragment: PublishPostFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.descriptionState.value = text
        fragment.showInputError.value = false
    }
}
