package bottomsheet

import androidx.compose.runtime.Composable
import app.ui.membership2.MembershipConfirmed
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The membership-bought sheet's content: "get started" runs onGetStartedClick, then closes the sheet. */
class SheetTextAction(private val userName: String, private val onGetStartedClick: () -> Unit) {
    @Composable
    operator fun invoke(sheet: BottomSheetDialogFragment) {
        MembershipConfirmed(userName, onGetStartedClick = ActionThenDismiss(sheet, onGetStartedClick))
    }
}
