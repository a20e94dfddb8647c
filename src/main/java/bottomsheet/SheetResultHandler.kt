package bottomsheet

import app.chat.type.ChatType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class SheetResultHandler(private val sheet: BottomSheetDialogFragment, private val onResult: (ChatType) -> Unit) :
    (ChatType) -> Unit {
    /**
     * The ChatType reaches onResult before dismiss is called on the sheet.
     */
    override fun invoke(it: ChatType) {
        onResult(it)
        sheet.dismiss()
    }
}
