/*
 * Handles closing the response dialog. If the shared seen flag is still false, it logs dismiss and
 * cancel clicks. In every case it then closes the dialog with true.
 */
package app.responses

import app.feed2.FragmentUtilsKt
import app.media2.MediaResponseItem
import kotlin.jvm.internal.Ref

class ReportRequestShown(val seenFlag: Ref.BooleanRef, val screen: MediaResponseFragment, val request: MediaResponseItem?) : () -> Unit {
    override fun invoke() {
        // MarkResponseSeen sets this flag, so a confirmed response closes without the dismiss and
        // cancel events.
        if (!seenFlag.element) {
            val v = screen
            FragmentUtilsKt.postActionsToActivity(v, analytics.AnalyticsEvent.ClickEvent.ResponseDialog.Dismiss(
                request?.buyer?.profile?.id,
                request?.order?.id,
                request?.order?.communicationType?.analyticsName
            ))
            FragmentUtilsKt.postActionsToActivity(v, analytics.AnalyticsEvent.ClickEvent.Response.Cancel(
                request?.buyer?.profile?.id,
                request?.order?.id,
                request?.order?.communicationType?.analyticsName
            ))
        }
        val v = screen
        v.closeDialog(true)
    }
}
