/*
 * Shows the loaded report reasons in ReasonListScreen and passes backgroundContent as the loading
 * content. Each selection change from the list is fed into buttonState.
 */
package app.ui.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.report.reason.ReasonListScreen
import app.response.ReportReasonResponse
import app.result.NetworkResult
import app.ui.singletons.showSingleState
import app.ui.state.ActiveState

@Composable
fun ReportReasonsScreen(
    reportReasonsLoadingState: State<NetworkResult<List<ReportReasonResponse>>>,
    selectedReason: MutableState<ReportReasonResponse?>,
    buttonState: MutableState<ActiveState>
) {
    reportReasonsLoadingState.showSingleState(loadingContent = backgroundContent) { reportReasons ->
        ReasonListScreen(reportReasons, selectedReason) {
            // Derived from whether the callback value is non-null. For example, picking a reason
            // gives fromBoolean(true).
            buttonState.value = ActiveState.fromBoolean(it != null)
        }
    }
}
