package app.bottomsheet

import androidx.fragment.app.DialogFragment

/**
 * Calls dismissAllowingStateLoss on the dialog first, then passes the flag through to the callback unchanged.
 */
class DismissWithFlag(private val dialog: DialogFragment, private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        dialog.dismissAllowingStateLoss()
        callback(p1)
    }
}
