/*
 * Fetches one pay tag's details by id through the PayTagsViewModel userLikes API and posts the
 * network result into the given live data.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.model.response.DataResponse
import app.paytag2.PayTagResponse
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.PayTagsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadPayTagInfoCoroutine(
    private val liveData: MutableLiveData<NetworkResult<DataResponse<PayTagResponse>>>,
    private val viewModel: PayTagsViewModel,
    private val payTagId:Int
) : suspend (CoroutineScope) -> Unit {
    /** The form PayTagFragment launches it in: a compiled suspend lambda's trailing continuation, always null. */
    constructor(
        liveData: MutableLiveData<NetworkResult<DataResponse<PayTagResponse>>>, viewModel: PayTagsViewModel, payTagId: Int,
        continuation: Continuation<*>?,
    ) : this(liveData, viewModel, payTagId)

    /**
     * As a launched block it just delegates to loadPayTagInfo and ignores the scope, so the same
     * fetch can also be awaited directly from other suspend code.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadPayTagInfo()

    suspend fun loadPayTagInfo() {
        // payTagId is sent as given; this class does no check that the id is positive or known.
        val response = viewModel.userLikes.api.getPayTagInfo(payTagId)
        ViewModelLauncher.postResult(liveData, response)
    }

}
