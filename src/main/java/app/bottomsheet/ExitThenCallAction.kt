/*
 * Closes the dialog via dismissAllowingStateLoss, which is allowed even after state saving, then
 * invokes onDismiss.
 */
package app.bottomsheet

import androidx.fragment.app.DialogFragment

class ExitThenCallAction(
    private val dialog: DialogFragment,
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        onDismiss()
    }
}
