package app.connections

import app.ui.filepicker.AttachmentUri
import app.ui.filepicker.addFile

class EventHandler(private val viewModel: OfferFragment) : Function1<AttachmentUri, Unit> {
    /**
     * Adds each picked file URI to the viewModel's attachment list.
     */
    override fun invoke(it: AttachmentUri) {
        viewModel.attachments
            .addFile(it)
    }
}
