package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class ActionThenShowSheet(private val sheet: BottomSheetDialogFragment, private val onDone: () -> Unit) :
    () -> Unit {
    /**
     * onDone runs before dismissAllowingStateLoss; ShowSheetThenAction uses the reverse order.
     */
    override fun invoke() {
        onDone()
        sheet.dismissAllowingStateLoss()
    }
}
