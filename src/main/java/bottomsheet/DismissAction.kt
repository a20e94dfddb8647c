package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DismissAction(
    private val sheet: BottomSheetDialogFragment,
    private val onDismiss: () -> Unit
) : () -> Unit {

    /**
     * sheet.e0() is called first, and only then the caller's onDismiss.
     */
    override fun invoke() {
        sheet.e0()
        onDismiss.invoke()
    }
}
