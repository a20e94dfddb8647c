package bottomsheet

import membership5.CardKind
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class SheetItemHandler(private val sheet: BottomSheetDialogFragment, private val onSelect: (CardKind) -> Unit) :
    (CardKind) -> Unit {
    /**
     * The picked CardKind is delivered before dismiss runs on the sheet.
     */
    override fun invoke(it: CardKind) {
        onSelect(it)
        sheet.dismiss()
    }
}
