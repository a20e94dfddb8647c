package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class ActionThenHideSheet(private val sheet: BottomSheetDialogFragment, private val onDone: () -> Unit) :
    () -> Unit {
    /**
     * onDone runs first; if it throws, dismiss is never called.
     */
    override fun invoke() {
        onDone()
        sheet.dismiss()
    }
}
