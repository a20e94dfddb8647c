package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DismissAction(
    private val sheet: BottomSheetDialogFragment,
    private val onDismiss: () -> Unit
) : () -> Unit {

    /**
     * sheet.dismissAllowingStateLoss() is called first, and only then the caller's onDismiss.
     */
    override fun invoke() {
        sheet.dismissAllowingStateLoss()
        onDismiss.invoke()
    }
}
