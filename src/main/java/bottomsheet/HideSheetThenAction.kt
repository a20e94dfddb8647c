package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class HideSheetThenAction(private val sheet: BottomSheetDialogFragment, private val onDone: () -> Unit) :
    () -> Unit {
    /**
     * dismiss runs before onDone; if dismiss throws, onDone is skipped.
     */
    override fun invoke() {
        sheet.dismiss()
        onDone()
    }
}
