/*
 * Handles a top-up click for an amount by asking the user to confirm before moving on to the
 * top-up screen.
 */
package app.feed2

import app.ui.requestcards.AlertType
import app.ui.requestcards.showAlertDialog
import basefragment.BaseFragment

internal class BalanceTopUpClickHandler(private val host: BaseFragment<*>) :
    (Int) -> Unit {

    override fun invoke(value: Int) {
        val amount = value
        // A fragment without a context shows no dialog and drops the click.
        host.context?.let {
            it.showAlertDialog(
                AlertType.GoToBalanceTopUp,
                onDismiss = EmptyStartAction,
                onPositive = BalanceTopUpRequestAction(host, amount)
            )
        }
    }
}
