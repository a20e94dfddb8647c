package bottomsheet

import com.google.android.material.bottomsheet.c_2

internal class ActionThenHideSheet(private val sheet: c_2, private val onDone: () -> Unit) :
    () -> Unit {
    /**
     * onDone runs first; if it throws, d0 is never called.
     */
    override fun invoke() {
        onDone()
        sheet.d0()
    }
}
