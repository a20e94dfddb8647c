/*
 * Stores each received Int in the view model's pendingTopUp state unchanged, with no range check.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.BalanceViewModel

internal class BalanceQStateSetter(
    private val viewModel: BalanceViewModel,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        viewModel.pendingTopUp.value = value
    }
}
