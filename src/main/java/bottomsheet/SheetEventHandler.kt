package bottomsheet

import app.connections.ui.ConnectionFilter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SheetEventHandler(
    private val sheet: BottomSheetDialogFragment,
    private val onResult: (ConnectionFilter) -> Unit
) : (ConnectionFilter) -> Unit {

    /**
     * The caller's callback runs before sheet.dismiss(), so it gets the chosen filter first.
     */
    override fun invoke(type: ConnectionFilter) {
        onResult.invoke(type)
        sheet.dismiss()
    }
}
