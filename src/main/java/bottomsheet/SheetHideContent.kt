package bottomsheet

import androidx.compose.runtime.Composer
import app.bottomsheet.runComposable
import app.dialogs.TegoWalletSheet
import com.google.android.material.bottomsheet.c_2

internal class SheetHideContent(private val onDismiss: () -> Unit) :
    (c_2, Composer, Int) -> Unit {
    /**
     * A new HideSheetThenAction is built on each composition, so the current sheet and onDismiss
     * are always used.
     */
    override fun invoke(sheet: c_2, composer: Composer, changed: Int) {
        runComposable(composer, 0) { TegoWalletSheet(
            learnMoreClick = HideSheetThenAction(sheet = sheet, onDone = onDismiss),
        ) }
    }
}
