package app.bottomsheet

import androidx.fragment.app.DialogFragment

class CallbackThenDismissOther(private val dialog: DialogFragment, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        // The callback runs first. d0 runs only if the callback returns normally.
        callback()
        dialog.d0()
    }
}
