/*
 * Each call builds a fresh PayTagRequestCardsSource for the fixed pageIndex given at construction,
 * backed by the view model's bannersUseCase; NoOpIntConsumer is passed as onTotalCountArrived, so
 * reported totals are dropped.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.PayTagsViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.PayTagRequestCardsSource

internal class PayTagCardsSourceFactory(
    private val viewModel: PayTagsViewModel,
    private val pageIndex: Int,
) : () -> PayTagRequestCardsSource {
    override fun invoke(): PayTagRequestCardsSource {
        return PayTagRequestCardsSource(
            pageIndex,
            viewModel.bannersUseCase,
            onTotalCountArrived = NoOpIntConsumer,
        )
    }
}
