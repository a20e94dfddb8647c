/*
 * Fills a bottom sheet with the FilterBy picker, showing the shared filter state as its selected
 * value.
 */
package bottomsheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import app.connections.ui.ConnectionFilter
import app.connections4.FilterBy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetContent(
    private val type: MutableState<ConnectionFilter>,
    private val onDismiss: (ConnectionFilter) -> Unit
) : @Composable (BottomSheetDialogFragment) -> Unit {

    @Composable
    override fun invoke(bottomsheet: BottomSheetDialogFragment) {
        // An item click goes to SheetEventHandler, which passes the chosen filter to onDismiss and
        // then dismisses the sheet.
        FilterBy(
            selectedValue = type,
            onItemClick = SheetEventHandler(bottomsheet, onDismiss)
        )
    }
}
