/*
 * Requests dismissal before running onDismiss; an exception from dismiss() skips the callback.
 */
package app.bottomsheet

import androidx.fragment.app.DialogFragment

class DismissThenInvokeAction(
    private val dialog: DialogFragment,
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        onDismiss()
    }
}
