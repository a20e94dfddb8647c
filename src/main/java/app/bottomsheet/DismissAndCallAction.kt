/*
 * Dismisses the dialog, then runs the callback; if dismiss throws, the callback never runs.
 */
package app.bottomsheet

import androidx.fragment.app.DialogFragment

class DismissAndCallAction(
    private val dialog: DialogFragment,
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        onDismiss()
    }
}
