/*
 * Shows ContentTypePicker in a sheet and reports the clicked ChatType to onResult before
 * dismissing the sheet.
 */
package bottomsheet

import androidx.compose.runtime.Composer
import app.bottomsheet.runComposable
import app.chat.type.ChatType
import app.connections4.ContentTypePicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class SheetResultContent(private val onResult: (ChatType) -> Unit) :
    (BottomSheetDialogFragment, Composer, Int) -> Unit {
    override fun invoke(sheet: BottomSheetDialogFragment, composer: Composer, changed: Int) {
        // The handler is created inline on each composition rather than remembered, so the latest
        // onResult is used.
        runComposable(composer, 0) { ContentTypePicker(
            onItemClick = SheetResultHandler(sheet = sheet, onResult = onResult),
        ) }
    }
}
