/*
 * Function object whose single call dismisses the sheet it holds.
 */
package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DismissSheetOnly(val sheet: BottomSheetDialogFragment) : () -> Unit {
    override fun invoke() = sheet.dismiss()
}
