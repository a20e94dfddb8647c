package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.model.response.DataResponse
import app.paytag2.PayTagResponse
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.PayTagsViewModel

class LoadPayTagInfoCoroutine(
    private val liveData: MutableLiveData<NetworkResult<DataResponse<PayTagResponse>>>,
    private val viewModel: PayTagsViewModel,
    private val payTagId:Int
) {
    /**
     * Loads one tag by payTagId and posts the result to liveData, whether it succeeded or failed.
     */
    suspend fun loadPayTagInfo() {
        val response = viewModel.userLikes.api.getPayTagInfo(payTagId)
        ViewModelLauncher.postResult(liveData, response)
    }

}
