package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SheetHideAction(
    private val sheet: BottomSheetDialogFragment,
    private val onDismiss: () -> Unit
) : () -> Unit {

    /**
     * Same order as DismissAction: sheet.dismissAllowingStateLoss() first, then onDismiss.
     */
    override fun invoke() {
        sheet.dismissAllowingStateLoss()
        onDismiss.invoke()
    }
}
