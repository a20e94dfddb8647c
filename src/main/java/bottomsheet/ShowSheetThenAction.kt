package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class ShowSheetThenAction(private val sheet: BottomSheetDialogFragment, private val onDone: () -> Unit) :
    () -> Unit {
    /**
     * Order matters: dismissAllowingStateLoss runs on the sheet before onDone is called.
     */
    override fun invoke() {
        sheet.dismissAllowingStateLoss()
        onDone()
    }
}
