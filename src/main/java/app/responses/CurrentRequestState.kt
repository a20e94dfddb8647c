package app.responses

import app.result.NetworkResult
import attachment.AttachmentResponse

/** Delegate that gets the first request result, if any. */
class CurrentRequestState(val responses: MediaResponseFragment) : () -> NetworkResult<AttachmentResponse>? {
    /**
     * Null when responseMap is empty or its first entry holds null.
     */
    override operator fun invoke() = responses.responseMap.values.firstOrNull()?.value
}
