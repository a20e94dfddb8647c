package bottomsheet

import com.google.android.material.bottomsheet.c_2

internal class ShowSheetAction(private val sheet: c_2) : () -> Unit {
    /**
     * Only calls e0; no caller callback runs.
     */
    override fun invoke() {
        sheet.e0()
    }
}
