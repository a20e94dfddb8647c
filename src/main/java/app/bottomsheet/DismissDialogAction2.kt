/*
 * Dismisses its DialogFragment when invoked and takes no other action.
 */
package app.bottomsheet

import androidx.fragment.app.DialogFragment

class DismissDialogAction2(
    private val dialog: DialogFragment,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
