/*
 * Returns the current network result of the first upload in the publish screen's media selection,
 * or null when there is no upload.
 */
package app.responses

import app.result.NetworkResult
import attachment.AttachmentResponse

class CurrentRequestLookup(val screen: PublishPostFragment) : () -> app.result.NetworkResult<AttachmentResponse>? {
    override fun invoke(): app.result.NetworkResult<AttachmentResponse>? {
        val v = screen
        val state = v.mediaSelection.uploadResults.firstOrNull()
        return state?.value as NetworkResult<AttachmentResponse>?
    }
}
