/*
 * Creates a new paging source of connection responses each time it is invoked, wiring it to the
 * view model's service holder, socket repository and a ConnectionEventHandler, and publishing the
 * source and its reported index into Compose state.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState
import androidx.paging.PagingSource
import app.connections2.ConnectionWithUserResponse
import app.requests.RequestTab
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.ConnectionAllResponsesSource

class ConnectionSourceFactory(
    private val viewModel: ConnectionsViewModel,
    private val userId: Int,
    private val requestType: RequestTab,
    private val indexState: MutableState<Int?>,
    private val sourceState: MutableState<PagingSource<Int, ConnectionWithUserResponse>?>,
) : () -> PagingSource<Int, ConnectionWithUserResponse> {
    /**
     * Each call overwrites sourceState, so it always holds the most recently created source; the
     * lambda copies every index the source reports into indexState.
     */
    override fun invoke(): PagingSource<Int, ConnectionWithUserResponse> {
        return ConnectionAllResponsesSource(
            userId,
            requestType,
            viewModel.serviceHolder,
            { indexState.value = it },
            ConnectionEventHandler(viewModel),
            viewModel.socketRepository,
        ).also { sourceState.value = it }
    }
}
