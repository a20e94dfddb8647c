package bottomsheet

import app.profile.SubscriptionSort
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class SheetSelectionHandler(
    private val sheet: BottomSheetDialogFragment,
    private val onSelect: (SubscriptionSort) -> Unit,
) : (SubscriptionSort) -> Unit {
    /**
     * The chosen sort reaches onSelect before dismiss runs on the sheet.
     */
    override fun invoke(it: SubscriptionSort) {
        onSelect(it)
        sheet.dismiss()
    }
}
