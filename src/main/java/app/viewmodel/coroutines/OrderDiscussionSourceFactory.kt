/*
 * Factory that builds a new OrderDiscussionSource for one order on each call. The source reads
 * through viewModel.discussionRepository and reports arriving items to a ChatSourceCallback.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.OrderDiscussionSource

class OrderDiscussionSourceFactory(
    private val orderId: Int,
    private val viewModel: ConnectionsViewModel
) : () -> OrderDiscussionSource {

    override fun invoke(): OrderDiscussionSource {
        val itemsApi = viewModel.discussionRepository
        val callback = ChatSourceCallback(orderId, viewModel)
        return OrderDiscussionSource(
            orderId = orderId,
            orderDiscussionUseCase = itemsApi,
            onItemsArrived = callback
        ).also {
            // Each call replaces the previous pair, so discussionSource holds the latest source
            // built; for example, orderId 12 stores Pair(12, newSource).
            viewModel.discussionSource = Pair(orderId, it)
        }
    }
}
