package app.responses

import app.result.NetworkResult

class CurrentRequestLookup(val screen: PublishPostFragment) : kotlin.jvm.functions.Function0<app.result.NetworkResult?> {
    override fun invoke(): app.result.NetworkResult? {
        val v = screen
        // Only the first upload result is read, and the result is null when there are none.
        val state = v.mediaSelection.uploadResults.firstOrNull()
        return state?.value as NetworkResult?
    }
}
