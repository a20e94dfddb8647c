package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState
import androidx.paging.PagingSource
import app.requests.RequestTab
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.ConnectionAllResponsesSource

class ConnectionSourceFactory(
    private val connectionsViewModel: ConnectionsViewModel,
    private val sourceId: Int,
    private val filter: RequestTab,
    private val pageIndexState: MutableState<Int>,
    private val sourceState: MutableState<PagingSource<*, *>>,
) : () -> Any {
    /**
     * Paging cannot reuse a source after invalidation, so each call builds a new one and stores
     * it; sourceState therefore always refers to the latest instance.
     */
    override fun invoke(): Any {
        return ConnectionAllResponsesSource(
            sourceId,
            filter,
            connectionsViewModel.connectionsRepository,
            PageIndexCallback(pageIndexState),
            ConnectionEventHandler(connectionsViewModel),
            connectionsViewModel.connectionsUseCase,
        ).also { sourceState.value = it }
    }
}
