package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class ShowSheetAction(private val sheet: BottomSheetDialogFragment) : () -> Unit {
    /**
     * Only calls e0; no caller callback runs.
     */
    override fun invoke() {
        sheet.e0()
    }
}
