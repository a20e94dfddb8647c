/*
 * Wraps a click action so invoking it runs the action, then dismisses the sheet.
 */
package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ActionThenDismiss(
    val sheet: BottomSheetDialogFragment,
    val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
        sheet.dismiss()
    }
}
