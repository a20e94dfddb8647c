/*
 * Holds a modifier, both click callbacks and the card-connection state, and when invoked as a
 * composable forwards them to WalletActionButtons.showActionButtons.
 */
package app.wallet.withdrawal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

class WithdrawalScreenComposable(
    private val modifier: Modifier,
    private val onVerifyClick: () -> Unit,
    private val onAddCardClick: () -> Unit,
    private val connectedCardState: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        // connectedCardState is passed as the progressState argument.
        WalletActionButtons.showActionButtons(
            progressState = connectedCardState,
            modifier = modifier,
            onVerifyClick = onVerifyClick,
            onAddCardClick = onAddCardClick
        )
    }
}
