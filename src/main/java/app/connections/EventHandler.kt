package app.connections

import app.ui.filepicker.AttachmentUri
import app.ui.filepicker.addFile

class EventHandler(private val viewModel: OfferFragment) : Function1<AttachmentUri, Unit> {
    /**
     * Drops the deleted file and its upload from the form's attachments.
     */
    override fun invoke(it: AttachmentUri) {
        viewModel.attachments
            .addFile(it)
    }
}
