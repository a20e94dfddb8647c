package app.bottomsheet

import androidx.fragment.app.DialogFragment

/**
 * Calls e0 on the dialog first, then passes the flag through to the callback unchanged.
 */
class DismissWithFlag(private val dialog: DialogFragment, private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        dialog.e0()
        callback(p1)
    }
}
