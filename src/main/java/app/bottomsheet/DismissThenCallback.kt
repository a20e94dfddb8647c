package app.bottomsheet

import androidx.fragment.app.DialogFragment

/**
 * Calls d0 on the dialog before the callback. If d0 throws, the callback never runs.
 */
class DismissThenCallback(private val dialog: DialogFragment, private val callback:() -> Unit) : () -> Unit {
    override fun invoke() {
        dialog.d0()
        callback()
    }
}
