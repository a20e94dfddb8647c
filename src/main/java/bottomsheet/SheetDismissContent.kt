/*
 * Shows NewCardContent for the given payout type inside a bottom sheet.
 */
package bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.balance.BalanceActionRunner
import app.ui.payment.NewCardContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SheetDismissContent(
    private val content: SheetItem.PayoutSheet.PayoutType,
    private val onDismiss: BalanceActionRunner
) : @Composable (BottomSheetDialogFragment) -> Unit {

    @Composable
    override fun invoke(bottomsheet: BottomSheetDialogFragment) {
        // remember with no keys keeps the first DismissAction, so a later bottomsheet or onDismiss
        // is ignored. Continue dismisses the sheet, allowing state loss, before onDismiss runs.
        NewCardContent(
            onContinueClick = remember { DismissAction(bottomsheet, onDismiss) },
            type = content
        )
    }
}
