/*
 * Dismisses the dialog, then runs onDismiss, strictly in that order.
 */
package app.bottomsheet

import androidx.fragment.app.DialogFragment

class DismissThenRunAction(
    private val dialog: DialogFragment,
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        onDismiss()
    }
}
