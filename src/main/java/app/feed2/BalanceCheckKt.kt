package app.feed2

import androidx.activity.p_2
import androidx.fragment.app.activityViewModels
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel

fun BaseFragment<*>.checkBalance(
  amount: Int,
  actionIfEnough: () -> Unit,
  actionIfNotEnough: (Int) -> Unit,
) {
  p_2.j0("checkBalance:" + amount)
  // Activity-scoped, so the balance is shared across fragments of the activity.
  val viewModel: BalanceViewModel by activityViewModels()
  observeLiveData(this, viewModel.loadTransactions(), false, null) { result ->
    p_2.j0("checkBalance:" + amount + " ," + "balance:" + result.error + " , " + ":" + result.error.balanceAfterWithdraw)
    // An equal amount counts as enough: 50 against a balanceAfterWithdraw of 50 runs
    // actionIfEnough.
    if (amount <= result.error.balanceAfterWithdraw) {
      p_2.j0("checkBalance call actionIfEnough")
      actionIfEnough()
    } else {
      p_2.j0("checkBalance call actionIfNotEnough")
      // What is missing (the amount less the balance), the top-up the callers offer.
      val deficit = amount - result.error.balanceAfterWithdraw.toInt()
      actionIfNotEnough(deficit)
    }
  }
}

/** [checkBalance] in the form the subscription screen's resume (app.membership6) calls it. */
@JvmName("checkBalanceFor")
fun checkBalance(viewModel: BaseFragment<*>, currentBalance: Int, changeMembership: () -> Unit, balanceTopUp: (Int) -> Unit) =
  viewModel.checkBalance(currentBalance, changeMembership, balanceTopUp)
