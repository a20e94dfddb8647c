package bottomsheet

import com.google.android.material.bottomsheet.c_2

internal class SheetStringHandler(private val sheet: c_2, private val onSelect: (String) -> Unit) :
    (String) -> Unit {
    /**
     * e0 runs on the sheet first, then the string is passed on unchanged.
     */
    override fun invoke(it: String) {
        sheet.e0()
        onSelect(it)
    }
}
