package bottomsheet

import androidx.compose.runtime.Composable
import app.ui.payment.PaymentMessageContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The attach-card result sheet's content: continue closes the sheet, the support address runs onSupportMailClick. */
class BottomSheetHostContent(
    private val result: SheetItem.AttachCardResultSheet.AttachCardResult,
    private val onSupportMailClick: SheetStateAction,
) {
    @Composable
    operator fun invoke(sheet: BottomSheetDialogFragment) {
        PaymentMessageContent(result, onContinueClick = DismissSheet(sheet), onSupportMailClick = onSupportMailClick)
    }
}
