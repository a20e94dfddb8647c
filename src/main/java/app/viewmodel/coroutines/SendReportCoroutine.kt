package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.request.ReportRequest
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.viewmodel.ViewModelLauncher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends one report; the report screen passes the user, the post, the reason and the comment in
 * the constructor's order, and the nullable ones are forwarded as given.
 */
class SendReportCoroutine(
    private val resultLiveData: MutableLiveData<NetworkResult<Unit>>,
    private val viewModel: ProfileViewModel,
    private val reportTypeId: Int?,
    private val reportReasonId: Int?,
    private val reportUserId: Int,
    private val reportMessage: String?,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val result = viewModel.reportRepository.api.sendReport(
            ReportRequest(
                userId = reportTypeId,
                publishId = reportReasonId,
                typeId = reportUserId,
                comment = reportMessage
            )
        )
        // The result is posted whether it succeeded or failed.
        ViewModelLauncher.postResult(resultLiveData, result)
    }
}

/** A new holder for one report's result (the report form makes one per click). */
fun resultLiveData(): MutableLiveData<NetworkResult<Unit>> = MutableLiveData()
