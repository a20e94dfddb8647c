/*
 * Builds the bottom row of the report screen as two equal-width buttons, reading all its state
 * from the given ReportFragment. The first button hands its click to ReportSubmitHandler built on
 * the fragment. The second acts only when its state is ACTIVE. It first posts an analytics event
 * to the activity, then launches SendReportCoroutine on the fragment's view model, which writes
 * into a new result LiveData. Finally it has the fragment observe that result with
 * NoOpClickHandler and NavigateToSupportHandler.
 */
package app.profile.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.content.Button
import app.resources.StringResource
import app.ui.state.ActiveState
import app.ui.state.ButtonConfig.StyledButtonConfig.DismissFilledButtonConfig
import app.ui.requestcards.getNonZeroInt
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import analytics.AnalyticsEvent
import app.profile.report.NavigateToSupportHandler
import app.profile.report.NoOpClickHandler
import app.profile.report.ReportSubmitHandler
import app.viewmodel.coroutines.SendReportCoroutine
import app.profile.report.ReportFragment
import base.launch
import app.viewmodel.coroutines.resultLiveData

class ReportScreenContent(private val screen: ReportFragment) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {

            Button(
                style = DismissFilledButtonConfig,
                label = StringResource.of(R.string.back),
                onClick = ReportSubmitHandler(screen),
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically)
            )

            // The state passed in is screen.buttonState, so the fragment decides whether a tap
            // submits.
            Button(
                label = StringResource.of(R.string.submit_report),
                onClick = { state ->
                    if (state == ActiveState.ACTIVE) {
                        // Comment and reason are read at click time, so the report carries what
                        // the user has entered at that moment.
                        val comment = screen.commentState.value
                        val reasonId = screen.reasonId

                        // The event records only whether the comment is non-blank, never its text,
                        // along with the reason as an Int and the user id from arguments.
                        screen.postActionsToActivity(
                            AnalyticsEvent.ClickEvent.ReportClickEvent.SendReportClick(
                                comment.isNotBlank(),
                                reasonId.toInt(),
                                screen.arguments?.getNonZeroInt("UserIdTag"),
                                ProfileViewModel.profileUserId
                            )
                        )

                        val viewModel = screen.viewModel
                        val args = screen.arguments
                        // Either id is null when arguments are missing or, by getNonZeroInt's
                        // name, when the value is not usable. These nullable ids are passed on as
                        // they are.
                        val userId = args?.getNonZeroInt("UserIdTag")
                        val cardId = args?.getNonZeroInt("CardIdTag")

                        // Each tap gets its own result holder, so every submission is launched and
                        // observed on its own.
                        val result = resultLiveData()
                        viewModel.launch(
                            SendReportCoroutine(
                                result,
                                viewModel,
                                userId,
                                cardId,
                                reasonId.toInt(),
                                comment,
                                null
                            )
                        )
                        // Observation starts after launch on the same result object. Whatever the
                        // coroutine posts into result reaches the fragment through these handlers.
                        screen.observeLiveData(
                            result,
                            false,
                            NoOpClickHandler,
                            NavigateToSupportHandler(screen)
                        )
                    }
                },
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                state = screen.buttonState
            )
        }
    }
}
