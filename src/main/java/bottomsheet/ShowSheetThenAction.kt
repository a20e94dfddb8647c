package bottomsheet

import com.google.android.material.bottomsheet.c_2

internal class ShowSheetThenAction(private val sheet: c_2, private val onDone: () -> Unit) :
    () -> Unit {
    /**
     * Order matters: e0 runs on the sheet before onDone is called.
     */
    override fun invoke() {
        sheet.e0()
        onDone()
    }
}
