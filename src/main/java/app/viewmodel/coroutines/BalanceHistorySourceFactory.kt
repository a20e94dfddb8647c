/*
 * Builds a new BalanceHistorySource on every call, backed by the view model's card repository and
 * given a BalanceValueSetter and a BalanceEventHandler for the same view model.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.BalanceHistorySource

internal class BalanceHistorySourceFactory(
    private val viewModel: BalanceViewModel,
) : () -> BalanceHistorySource {
    override fun invoke(): BalanceHistorySource {
        return BalanceHistorySource(
            viewModel.cardRepository,
            BalanceValueSetter(viewModel),
            BalanceEventHandler(viewModel),
        )
    }
}
