package app.responses

import app.fragment.BaseBannerActivity
import app.media2.MediaResponseItem
import app.result.NetworkResult

// Written from app/responses/DeclineReasonSender.kt, which hands the rejection's outcome to these two.

/** A failed rejection (its banner is shown by handleRequest): the request is reloaded, as it may have been closed meanwhile. */
class RejectRequestErrorHandler(
    private val selectedRequest: MediaResponseItem,
    private val fragment: MediaResponseFragment
) : (NetworkResult.Failure<*>) -> Unit {
    override fun invoke(failure: NetworkResult.Failure<*>) {
        fragment.loadAndShowRequest(false)
    }
}

/** A done rejection: the default banner, as the cancel shows it, and the request reloaded as declined. */
class RejectRequestSuccessHandler(
    private val selectedRequest: MediaResponseItem,
    private val fragment: MediaResponseFragment
) : (NetworkResult.Success<Unit>) -> Unit {
    override fun invoke(result: NetworkResult.Success<Unit>) {
        BaseBannerActivity.showDefaultBanner(fragment.mainActivity)
        fragment.loadAndShowRequest(false)
    }
}
