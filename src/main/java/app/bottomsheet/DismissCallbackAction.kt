/*
 * Dismisses the dialog first, then calls onDismiss after the close is requested.
 */
package app.bottomsheet

import androidx.fragment.app.DialogFragment

class DismissCallbackAction(
    private val dialog: DialogFragment,
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        onDismiss()
    }
}
