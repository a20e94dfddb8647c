/*
 * Function object that stores each Int it is called with into the view model's pendingWithdrawal
 * value.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.BalanceViewModel

class BalanceValueSetter(private val viewModel: BalanceViewModel) : (Int) -> Unit {
    override fun invoke(value: Int) {
        viewModel.pendingWithdrawal.value = value
    }
}
