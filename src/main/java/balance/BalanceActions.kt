package balance

import androidx.fragment.app.FragmentFactory
import app.balance.BalanceFragment
import app.feed2.navigateTo
import app.navigation.Screen
import app.navigation.ScreenFactory
import app.ui.kyc.openKycFractalUrlLink
import app.ui.balance.showAttachCardSheet
import app.ui.requestcards.AlertType
import app.ui.requestcards.showAlertDialog

// The balance screen's callbacks that BalanceContent hands to renderDashboard; the first commit declares them nowhere,
// so each does what the slot it fills names (its class name is the caller's).

/** onVerifyClick: loads the KYC request data (its link is good for one visit) and opens its page. */
internal class LoadInitialDataAction(private val screen: BalanceFragment) : () -> Unit {
    override fun invoke() = screen.openKycFractalUrlLink()
}

/** onWithdrawClick: the withdrawal form (app.withdrawal.BalanceWithdrawalFragment, by class name). */
internal class WithdrawalClickHandler(private val screen: BalanceFragment) : () -> Unit {
    override fun invoke() = screen.navigateTo(Screen.ScreenUtils.fragmentScreen(WithdrawalScreen))
}

internal object WithdrawalScreen : ScreenFactory {
    override fun create(argument: FragmentFactory) =
        argument.instantiate(WithdrawalScreen::class.java.classLoader!!, "app.withdrawal.BalanceWithdrawalFragment")
}

/** onInfoClick (the info icon beside the balance): the minimum deposit notice. */
internal class ShowDialogAction(private val screen: BalanceFragment) : () -> Unit {
    override fun invoke() {
        screen.context?.showAlertDialog(AlertType.MinimumDeposit)
    }
}

/** onDetailsClick (the wallet's top-up button): opens the top-up form. */
internal class NavigateToTransactionsAction(private val screen: BalanceFragment) : () -> Unit {
    override fun invoke() {
        screen.topUpOpen.value = true
    }
}

/** onAddCardClick (the withdrawal steps' "Connect card"): the attach-card sheet (BalanceBottomSheets.showAttachCardSheet). */
internal class NavigateBackAction(private val screen: BalanceFragment) : () -> Unit {
    override fun invoke() = showAttachCardSheet(screen)
}
