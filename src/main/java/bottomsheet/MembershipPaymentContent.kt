package bottomsheet

import androidx.compose.runtime.Composable
import app.ui.membership2.CancelMembership
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The cancel-membership sheet's content: "cancel membership" runs the unsubscribe, then closes; cancel only closes. */
class MembershipPaymentContent(private val onCancelMembership: () -> Unit) {
    @Composable
    operator fun invoke(sheet: BottomSheetDialogFragment) {
        CancelMembership(onCancelClick = ActionThenDismiss(sheet, onCancelMembership), onClose = DismissSheet(sheet))
    }
}
