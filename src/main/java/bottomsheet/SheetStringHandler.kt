package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class SheetStringHandler(private val sheet: BottomSheetDialogFragment, private val onSelect: (String) -> Unit) :
    (String) -> Unit {
    /**
     * dismissAllowingStateLoss runs on the sheet first, then the string is passed on unchanged.
     */
    override fun invoke(it: String) {
        sheet.dismissAllowingStateLoss()
        onSelect(it)
    }
}
