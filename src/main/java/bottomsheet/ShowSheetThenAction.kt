package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class ShowSheetThenAction(private val sheet: BottomSheetDialogFragment, private val onDone: () -> Unit) :
    () -> Unit {
    /**
     * Order matters: e0 runs on the sheet before onDone is called.
     */
    override fun invoke() {
        sheet.e0()
        onDone()
    }
}
