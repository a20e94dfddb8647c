/*
 * Shows ContentTypePicker in a sheet; a picked CardKind goes to onSelect, and the sheet is
 * dismissed afterwards.
 */
package bottomsheet

import androidx.compose.runtime.Composer
import app.bottomsheet.runComposable
import app.connections4.ContentTypePicker
import membership5.CardKind
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class SheetItemContent(private val onSelect: (CardKind) -> Unit) :
    (BottomSheetDialogFragment, Composer, Int) -> Unit {

    override fun invoke(sheet: BottomSheetDialogFragment, composer: Composer, changed: Int) {
        // Not remembered: a fresh handler is made on each composition, so it holds the current
        // sheet and onSelect.
        val handler = SheetItemHandler(sheet = sheet, onSelect = onSelect)
        runComposable(composer, 0) { ContentTypePicker(onItemClick = handler) }
    }
}
