/*
 * Forwards each AttachmentResponse it receives to handleAttachment on the fragment;
 * handleAttachment is imported here as selectAttachment.
 */
package app.connections

import app.feed2.handleAttachment as selectAttachment
import attachment.AttachmentResponse

class AttachmentSelectedHandler(
    private val viewModel: OfferFragment,
) : Function1<AttachmentResponse, Unit> {
    override fun invoke(attachment: AttachmentResponse) {
        viewModel.selectAttachment(attachment)
    }
}
