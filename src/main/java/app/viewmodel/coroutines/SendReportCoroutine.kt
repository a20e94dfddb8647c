package app.viewmodel.coroutines

import androidx.lifecycle.z_2
import app.request.ReportRequest
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.viewmodel.ViewModelLauncher

/**
 * Sends one report about reportUserId; type, reason and message may be null and are forwarded as
 * given.
 */
class SendReportCoroutine(
    private val resultLiveData: z_2<NetworkResult<Unit>>,
    private val viewModel: ProfileViewModel,
    private val reportTypeId: Int?,
    private val reportReasonId: Int?,
    private val reportUserId: Int,
    private val reportMessage: String?
) {
    suspend fun run() {
        val result = viewModel.reportRepository.api.sendReport(
            ReportRequest(
                userId = reportUserId,
                typeId = reportTypeId,
                reasonId = reportReasonId,
                message = reportMessage
            )
        )
        // The result is posted whether it succeeded or failed.
        ViewModelLauncher.postResult(resultLiveData, result)
    }
}
