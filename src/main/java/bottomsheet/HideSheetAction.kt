package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class HideSheetAction(private val sheet: BottomSheetDialogFragment) : () -> Unit {
    /**
     * Only calls dismiss; no callback runs afterwards.
     */
    override fun invoke() {
        sheet.dismiss()
    }
}
