package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class HideSheetThenAction(private val sheet: BottomSheetDialogFragment, private val onDone: () -> Unit) :
    () -> Unit {
    /**
     * d0 runs before onDone; if d0 throws, onDone is skipped.
     */
    override fun invoke() {
        sheet.d0()
        onDone()
    }
}
