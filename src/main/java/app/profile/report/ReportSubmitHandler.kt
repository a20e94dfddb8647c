/*
 * On a button action, posts an analytics click event to the activity, then leaves the screen. The
 * event carries the reason id, the user id read from the arguments and the view model's report
 * type.
 */
package app.profile.report

import app.ui.state.ActiveState
import app.feed2.postActionsToActivity
import app.ui.requestcards.getNonZeroInt
import analytics.AnalyticsEvent.ClickEvent
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ReportSubmitHandler(private val fragment: ReportFragment) :
    Function1<ActiveState, Unit> {
    override fun invoke(it: ActiveState) {
        postActionsToActivity(
            fragment,
            arrayOf(
                ClickEvent.ReportClickEvent.CancelReportClick(
                    fragment.reasonId, fragment.arguments?.getNonZeroInt("UserIdTag"), ProfileViewModel.reportTypeId
                )
            )
        )
        // Navigation back happens only after the event has been posted.
        fragment.goBack()
    }
}
