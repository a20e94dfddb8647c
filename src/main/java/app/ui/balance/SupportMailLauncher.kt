/*
 * A function object that, given the main activity, sends a support email on behalf of the
 * withdrawal fragment it holds.
 */
package app.ui.balance

import app.feed2.DiscoverUseCase
import app.withdrawal.BalanceWithdrawalFragment
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity

internal class SupportMailLauncher(private val host: BalanceWithdrawalFragment) :
    (MainActivity) -> Unit {
    override fun invoke(mainActivity: MainActivity) =
        DiscoverUseCase.sendEmail(host, activity = mainActivity)

}
