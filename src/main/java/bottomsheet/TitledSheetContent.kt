/*
 * Shows a subscribe card in a bottom sheet, with title as its cost text.
 */
package bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.tier.ShowSubscribeCard
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TitledSheetContent(
    private val title: String,
    private val onClick: () -> Unit
) : @Composable (BottomSheetDialogFragment) -> Unit {

    @Composable
    override fun invoke(bottomsheet: BottomSheetDialogFragment) {
        // The key-less remember builds SheetHideAction once. A click dismisses the sheet, allowing
        // state loss, and then runs onClick.
        ShowSubscribeCard(
            subscribeCost = title,
            onSubscribeClick = remember { SheetHideAction(bottomsheet, onClick) }
        )
    }
}
