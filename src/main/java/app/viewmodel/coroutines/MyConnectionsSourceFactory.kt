package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.MyConnectionsCachedSource
import app.connections.ui.ConnectionFilter

/**
 * Each call builds a fresh source and publishes it as connectionsSource, replacing the one held
 * before.
 */
class MyConnectionsSourceFactory(private val viewModel: ConnectionsViewModel, private val filter: ConnectionFilter, private val listPageIndex: MutableState<Int>) : Function0<MyConnectionsCachedSource> {
	override fun invoke(): MyConnectionsCachedSource {
		// The page index is read through a lambda, so the source always sees the current
		// listPageIndex.
		val source = MyConnectionsCachedSource(filter, { listPageIndex.value }, viewModel.repository, { viewModel }, viewModel.socketRepository)
		viewModel.connectionsSource.value = source
		return source
	}
}
