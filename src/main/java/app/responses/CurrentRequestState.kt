package app.responses

import app.result.NetworkResult
import app.media2.MediaResponseItem

/** Delegate that gets the first request result, if any. */
class CurrentRequestState(val responses: MediaResponseFragment) : () -> NetworkResult<MediaResponseItem>? {
    /**
     * Null when responseMap is empty or its first entry holds null.
     */
    override operator fun invoke() = responses.responseMap.values.firstOrNull()?.value
}
