/*
 * Runs the optional confirm callback, then dismisses; a null callback means dismissal only.
 */
package app.bottomsheet

import androidx.fragment.app.DialogFragment

class ConfirmThenDismissAction(
    private val dialog: DialogFragment,
    private val onConfirm: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        onConfirm?.invoke()
        dialog.dismiss()
    }
}
