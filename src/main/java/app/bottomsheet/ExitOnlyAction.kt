/*
 * Dismisses with state loss allowed, avoiding the exception dismiss() raises after state is saved.
 */
package app.bottomsheet

import androidx.fragment.app.DialogFragment

class ExitOnlyAction(
    private val dialog: DialogFragment,
) : () -> Unit {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
