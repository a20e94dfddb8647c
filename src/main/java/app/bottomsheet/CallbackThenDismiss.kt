package app.bottomsheet

import androidx.fragment.app.DialogFragment

class CallbackThenDismiss(private val dialog: DialogFragment, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        // The callback runs before d0. If it throws, d0 is not reached.
        callback()
        dialog.d0()
    }
}
