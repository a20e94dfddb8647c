package bottomsheet

import com.google.android.material.bottomsheet.c_2

internal class HideSheetThenAction(private val sheet: c_2, private val onDone: () -> Unit) :
    () -> Unit {
    /**
     * d0 runs before onDone; if d0 throws, onDone is skipped.
     */
    override fun invoke() {
        sheet.d0()
        onDone()
    }
}
