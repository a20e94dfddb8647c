/*
 * Sends one request for connections of the given chats type through the view model's API and
 * publishes only the total count to the result LiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import app.viewmodel.util.postResult
import app.requests.RequestTab
import app.result.NetworkResult
import app.result.map

internal class ConnectionsChatsCountJob(
    private val chatsType: Int,
    private val resultLiveData: MutableLiveData<NetworkResult<Int>>,
    private val viewModel: ConnectionsViewModel,
) {
    suspend fun run() {
        val requestTab = RequestTab.AllRequests
        // map reduces a result carrying the response to its totalCount before postResult receives
        // it along with resultLiveData.
        postResult(
            liveData = resultLiveData,
            result = viewModel.serviceHolder.api.getConnectionsWithUserByType(
                chatsType,
                null,
                1,
                1,
                "chat",
            ).map { chatsResponse -> chatsResponse.totalCount },
        )
    }
}
