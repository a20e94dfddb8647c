package app.ui.chat

import attachment.AttachmentResponse

// Стабильный обработчик для кликов по вложениям
internal class AttachmentClickHandler(private val onAttachmentClick: (AttachmentResponse) -> Unit) : (AttachmentResponse) -> Unit {
    /**
     * Passes the tapped attachment unchanged to the wrapped callback.
     */
    override fun invoke(attachment: AttachmentResponse) = onAttachmentClick(attachment)
}
