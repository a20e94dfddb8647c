package app.responses

import app.result.NetworkResult
import attachment.AttachmentResponse

/** The post's media upload, read by the publish screen's toolbar: the state of the last picked file, or null before any. */
class MediaResponseStateProvider(private val fragment: PublishPostFragment) : () -> NetworkResult<AttachmentResponse>? {
    override fun invoke() = fragment.responseStateMap.values.lastOrNull()?.value
}
