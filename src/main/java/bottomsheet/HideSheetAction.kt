package bottomsheet

import com.google.android.material.bottomsheet.c_2

internal class HideSheetAction(private val sheet: c_2) : () -> Unit {
    /**
     * Only calls d0; no callback runs afterwards.
     */
    override fun invoke() {
        sheet.d0()
    }
}
