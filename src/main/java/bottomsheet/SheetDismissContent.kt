package bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.balance.BalanceActionRunner
import app.payout.NewCardContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SheetDismissContent(
    private val content: SheetItem.Payout.PayoutType,
    private val onDismiss: BalanceActionRunner
) : @Composable (BottomSheetDialogFragment) -> Unit {

    @Composable
    override fun invoke(bottomsheet: BottomSheetDialogFragment) {
        NewCardContent(
            onDismiss = remember { DismissAction(bottomsheet, onDismiss) },
            payoutType = content
        )
    }
}
