/*
 * Shows TegoWalletSheet, whose learn-more click dismisses the sheet and then calls onDismiss.
 */
package bottomsheet

import androidx.compose.runtime.Composer
import app.bottomsheet.runComposable
import app.dialogs.TegoWalletSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class SheetHideContent(private val onDismiss: () -> Unit) :
    (BottomSheetDialogFragment, Composer, Int) -> Unit {
    override fun invoke(sheet: BottomSheetDialogFragment, composer: Composer, changed: Int) {
        // A new HideSheetThenAction is built on each composition, bound to the sheet passed in
        // that time.
        runComposable(composer, 0) { TegoWalletSheet(
            learnMoreClick = HideSheetThenAction(sheet = sheet, onDone = onDismiss),
        ) }
    }
}
