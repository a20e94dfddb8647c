package app.wallet.withdrawal

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quasavik.androidapp.R

/** The wallet card's two actions and their button titles. */
enum class WalletAction(@StringRes val titleRes: Int) {
    TopUp(R.string.top_up), Withdrawal(R.string.withdraw)
}

/** The call form of the wallet card (renderBalance): top-up and withdrawal buttons, withdrawal active once a card is saved ([balanceState] Done). */
object WalletActionButtons {
    @Composable
    operator fun invoke(modifier: Modifier, balanceState: State<ProgressState>, onWithdrawClick: () -> Unit, onDetailsClick: () -> Unit) =
        WithdrawalScreenComposable(
            modifier, onDetailsClick, onWithdrawClick,
            remember(balanceState) { derivedStateOf { balanceState.value == ProgressState.Done } },
        )()

    /** [app.wallet.withdrawal.showActionButtons] as WithdrawalScreenComposable names its arguments: top-up, then withdrawal, active with [progressState]. */
    @Composable
    fun showActionButtons(progressState: State<Boolean>, modifier: Modifier, onVerifyClick: () -> Unit, onAddCardClick: () -> Unit) =
        app.wallet.withdrawal.showActionButtons(modifier = modifier, onTopUpClick = onVerifyClick, onWithdrawalClick = onAddCardClick, isWithdrawalButtonActive = progressState)
}
