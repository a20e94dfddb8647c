package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class ShowSheetAction(private val sheet: BottomSheetDialogFragment) : () -> Unit {
    /**
     * Only calls dismissAllowingStateLoss; no caller callback runs.
     */
    override fun invoke() {
        sheet.dismissAllowingStateLoss()
    }
}
