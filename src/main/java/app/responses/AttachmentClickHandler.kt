/*
 * Handles a tap on an attachment of the publish screen. It logs an open-attachment click to the
 * activity, then passes the attachment to the shared attachment handler.
 */
package app.responses

import attachment.AttachmentResponse
import app.feed2.AttachmentsKt
import app.feed2.FragmentUtilsKt

class AttachmentClickHandler(val screen: PublishPostFragment) : (attachment.AttachmentResponse) -> Unit {
    override fun invoke(attachment: AttachmentResponse) {
        val v = screen
        FragmentUtilsKt.postActionsToActivity(v, analytics.AnalyticsEvent.ClickEvent.Media.OpenAttachment)
        AttachmentsKt.handleAttachment(v, attachment)
    }
}
