package app.bottomsheet

import androidx.fragment.app.DialogFragment

class CallbackThenDismiss(private val dialog: DialogFragment, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        // The callback runs before dismiss. If it throws, dismiss is not reached.
        callback()
        dialog.dismiss()
    }
}
