/*
 * Usable as a click handler; each invocation just dismisses the wrapped sheet.
 */
package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DismissSheetOnClick(val sheet: BottomSheetDialogFragment) : () -> Unit {

    override fun invoke() {
        sheet.dismiss()
    }
}
