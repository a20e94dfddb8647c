/*
 * A no-argument action that only calls dismiss() on the given dialog.
 */
package app.bottomsheet

import androidx.fragment.app.DialogFragment

class DismissDialogContentAction(
    private val dialog: DialogFragment,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
