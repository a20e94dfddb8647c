package app.profile3

import analytics.AnalyticsEvent
import app.feed2.collectWhenStarted
import app.result.NetworkResult
import attachment.AttachmentResponse

/** Logs the pick and stores the URL of the received attachment. */
class SelectionHandler(private val screen: ProfileFragment) : Function1<NetworkResult.Success<*>, Unit> {
    /**
     * The pick is logged before the cast, which throws if the data is not an AttachmentResponse.
     */
    override fun invoke(result: NetworkResult.Success<*>) {
        screen.collectWhenStarted(AnalyticsEvent.Ui.Media.Picked(true))
        val url = (result.data as AttachmentResponse).file.url
        screen.imageStripFromCamera.value = url
    }
}
