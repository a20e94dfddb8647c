/*
 * Runs onDismiss before dismissing; if the callback throws, the dialog stays open.
 */
package app.bottomsheet

import androidx.fragment.app.DialogFragment

class RunThenDismissAction(
    private val dialog: DialogFragment,
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onDismiss()
        dialog.dismiss()
    }
}
