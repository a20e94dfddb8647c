/*
 * A no-argument function whose only effect is dismissing the sheet.
 */
package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DismissSheet(val sheet: BottomSheetDialogFragment) : () -> Unit {
    override fun invoke(): Unit = sheet.dismiss()
}
