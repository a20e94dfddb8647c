package bottomsheet

import com.google.android.material.bottomsheet.c_2

internal class ActionThenShowSheet(private val sheet: c_2, private val onDone: () -> Unit) :
    () -> Unit {
    /**
     * onDone runs before e0; ShowSheetThenAction uses the reverse order.
     */
    override fun invoke() {
        onDone()
        sheet.e0()
    }
}
