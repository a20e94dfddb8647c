/*
 * Confirms a media response. It sets the shared seen flag and logs a confirm click, then asks the
 * view model to update the response at the given position, passing OnResponseUpdated as the
 * callback.
 */
package app.responses

import app.feed2.FragmentUtilsKt
import app.media2.MediaResponseItem
import kotlin.jvm.internal.Ref

class MarkResponseSeen(val seenFlag: Ref.BooleanRef, val screen: MediaResponseFragment, val request: MediaResponseItem?, val position: Int) : () -> Unit {
    override fun invoke() {
        // Lets the dismiss handler know the response was already confirmed
        seenFlag.element = true
        val v = screen
        // A null request sends null for all three analytics fields.
        FragmentUtilsKt.postActionsToActivity(v, analytics.AnalyticsEvent.ClickEvent.ResponseDialog.Confirm(
            request?.buyer?.profile?.id,
            request?.order?.id,
            request?.order?.communicationType?.analyticsName
        ))
        val vm = v.ralteNixViewModel
        vm.updateResponse(position, false, OnResponseUpdated(v))
    }
}
