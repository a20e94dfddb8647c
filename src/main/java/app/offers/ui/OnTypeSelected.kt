/*
 * Handles a type chip click by first logging a category click analytics event and then storing the
 * type in the fragment's selectedTypeState, the state that chip highlighting and offer filtering
 * read.
 */
package app.offers.ui

import analytics.AnalyticsEvent
import app.communication.CommunicationType
import app.feed2.postActionsToActivity as logEvents
import kotlin.jvm.internal.Lambda

class OnTypeSelected(
    private val fragment: SelectOfferFragment
) : Lambda<Unit>(1), Function1<CommunicationType?, Unit> {
    override fun invoke(type: CommunicationType?) {
        // A null type, sent by the All chip, is logged with request_type set to "all".
        fragment.logEvents(
            AnalyticsEvent.ClickEvent.CategoryClickEvent(
                mapOf(
                    Pair(
                        "request_type",
                        type?.requestType ?: "all"
                    )
                ),
                "choose_type",
                "select_request"
            )
        )
        fragment.selectedTypeState.value = type
    }
}
