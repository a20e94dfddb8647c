package bottomsheet

import androidx.compose.runtime.Composable
import app.dialogs.WithdrawalSentDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity

/** The withdrawal-sent sheet's content: the support address mails support from the activity, "got it" closes the sheet. */
class SupportMailContent(private val launcher: (MainActivity) -> Unit) {
    @Composable
    operator fun invoke(sheet: BottomSheetDialogFragment) {
        WithdrawalSentDialog(
            onSupportMailClick = { launcher(sheet.requireActivity() as MainActivity) },
            onGotItClick = DismissSheet(sheet),
        )
    }
}
