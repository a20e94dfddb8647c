package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class SheetStringHandler(private val sheet: BottomSheetDialogFragment, private val onSelect: (String) -> Unit) :
    (String) -> Unit {
    /**
     * e0 runs on the sheet first, then the string is passed on unchanged.
     */
    override fun invoke(it: String) {
        sheet.e0()
        onSelect(it)
    }
}
