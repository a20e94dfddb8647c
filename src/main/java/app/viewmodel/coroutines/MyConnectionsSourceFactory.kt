/*
 * Creates a cached connections page source for one filter on each call. The source is wired to the
 * view model's service holder, socket repository and event lambda, and is registered in the view
 * model's paging source holder before it is returned.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import com.quasavik.androidapp.ui.viewModels.ConnectionsEventLambda
import com.quasavik.androidapp.ui.viewModels.pageSources.MyConnectionsCachedSource
import app.connections.ui.ConnectionFilter

class MyConnectionsSourceFactory(private val viewModel: ConnectionsViewModel, private val filter: ConnectionFilter, private val listPageIndex: MutableState<Int?>) : Function0<MyConnectionsCachedSource> {
	override fun invoke(): MyConnectionsCachedSource {
		// Each page's total count is written into listPageIndex, the screen's count for this filter.
		val source = MyConnectionsCachedSource(filter, { listPageIndex.value = it }, viewModel.serviceHolder, ConnectionsEventLambda(viewModel), viewModel.socketRepository)
		// Each call overwrites the holder, so the view model always refers to the most recently
		// created source.
		viewModel.pagingSourceHolder.pager = source
		return source
	}
}
