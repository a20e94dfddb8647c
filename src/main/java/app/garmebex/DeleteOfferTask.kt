/*
 * Deletes one custom offer when invoked and reports the click and its outcome as analytics events
 * through the host fragment. The request runs as a DeleteCustomCommunicationJob on the
 * activity-scoped ProfileViewModel. The job's outcome goes into a LiveData that the host observes.
 * On success the host also shows a confirmation banner and then runs the optional completion
 * action.
 */
package app.garmebex

import analytics.AnalyticsEvent
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.communication.CommunicationResponseV3
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.offer.edit.DeleteOfferAction
import app.offer.edit.OfferEditFragment as EditOfferFragment
import app.result.NetworkResult
import app.viewmodel.coroutines.DeleteCustomCommunicationJob
import app.viewmodel.scope.launchJob
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class DeleteOfferTask(
    private val host: EditOfferFragment,
    private val offer: CommunicationResponseV3,
    private val onComplete: DeleteOfferAction?
) : () -> Unit {
    override fun invoke() {
        host.postActionsToActivity(
            AnalyticsEvent.Tracked.DeleteOfferClickEvent(
                mapOf(
                    "type" to offer.communicationType?.value,
                    "price" to offer.price.amountInt,
                    "offer_name" to offer.title,
                ),
                "click_delete_offer",
                "delete_offer"
            )
        )
        // This is a delegated local, so the activity-scoped view model is resolved on first
        // access, two lines down; the host must be attached to an activity by then.
        val viewModel: ProfileViewModel by host.activityViewModels()
        // The LiveData starts as Loading so it already holds a state before the job reports. Each
        // invoke creates a fresh one, so each deletion has its own observer.
        val livedata: MutableLiveData<NetworkResult<Any?>> = MutableLiveData<NetworkResult<Any?>>(NetworkResult.Loading(null))
        viewModel.launchJob(DeleteCustomCommunicationJob(livedata, viewModel, offer.id))
        // Both callbacks repeat the click event's fields and add the result flag. Only success
        // shows the banner and calls onComplete. A null onComplete just skips that step, and after
        // a failure the caller hears nothing beyond the analytics event.
        host.observeLiveData(livedata, false,
            callbackError = {
                host.postActionsToActivity(
                    AnalyticsEvent.Tracked.ResultEvent.DeleteOfferResultEvent(
                        mapOf(
                            "result" to false,
                            "type" to offer.communicationType?.value,
                            "price" to offer.price.amountInt,
                            "offer_name" to offer.title,
                        ),
                        "click_delete_offer",
                        "delete_offer"
                    )
                )
            },
            callbackSuccess = {
                host.postActionsToActivity(
                    AnalyticsEvent.Tracked.ResultEvent.DeleteOfferResultEvent(
                        mapOf(
                            "result" to true,
                            "type" to offer.communicationType?.value,
                            "price" to offer.price.amountInt,
                            "offer_name" to offer.title,
                        ),
                        "click_delete_offer",
                        "delete_offer"
                    )
                )
                host.mainActivity.showTextBanner(host.context?.getString(com.quasavik.androidapp.R.string.delete_custom_offer_success_message))
                onComplete?.invoke()
            })
    }
}
