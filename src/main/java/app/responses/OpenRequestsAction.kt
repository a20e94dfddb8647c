/*
 * Logs the new-response and requests clicks, then sends the OpenRequests event through the main
 * view model's events.
 */
package app.responses

import app.feed2.FragmentUtilsKt
import app.main.MainEvent

class OpenRequestsAction(val screen: MediaResponseFragment) : () -> Unit {
    override fun invoke() {
        val v = screen
        FragmentUtilsKt.postActionsToActivity(v, analytics.AnalyticsEvent.ClickEvent.Feed.NewResponse())
        FragmentUtilsKt.postActionsToActivity(v, analytics.AnalyticsEvent.ClickEvent.Response.Requests())
        v.mainViewModel.events.send(MainEvent.OpenRequests)
    }
}
