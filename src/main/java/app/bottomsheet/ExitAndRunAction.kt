/*
 * Dismisses allowing state loss, which does not throw after the host's state is saved, then calls
 * onDismiss.
 */
package app.bottomsheet

import androidx.fragment.app.DialogFragment

class ExitAndRunAction(
    private val dialog: DialogFragment,
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        onDismiss()
    }
}
