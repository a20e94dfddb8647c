package bottomsheet

import membership5.CardKind
import com.google.android.material.bottomsheet.c_2

internal class SheetItemHandler(private val sheet: c_2, private val onSelect: (CardKind) -> Unit) :
    (CardKind) -> Unit {
    /**
     * The picked CardKind is delivered before d0 runs on the sheet.
     */
    override fun invoke(it: CardKind) {
        onSelect(it)
        sheet.d0()
    }
}
